package com.velrotia.app.uikit.views.funview;

import android.view.View;

import androidx.annotation.Keep;

import com.velrotia.app.base.bean.FunInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * One function of a function list (as the JSON configs give it): its id, what it opens (funInfo),
 * whether it is shown and how many tips (the red dot) it carries.
 */
@Keep
public class FunItem implements IFunView {
    private String id;

    private FunInfo funInfo;

    private boolean enableShow = true;

    private int tipsNum;

    /**
     * Laid out as a grid cell unless the group sets another type.
     */
    private String viewType = "item";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FunInfo getFunInfo() {
        return funInfo;
    }

    public void setFunInfo(FunInfo funInfo) {
        this.funInfo = funInfo;
    }

    public void setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
    }

    public int getTipsNum() {
        return tipsNum;
    }

    public void setTipsNum(int tipsNum) {
        this.tipsNum = tipsNum;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * The red dot shows while there are tips.
     *
     * @return true with at least one tip
     */
    @JsonIgnore
    public boolean isShowRedDot() {
        return tipsNum > 0;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String viewType() {
        return viewType;
    }

    @Override
    public int visibility() {
        return enableShow ? View.VISIBLE : View.GONE;
    }
}
