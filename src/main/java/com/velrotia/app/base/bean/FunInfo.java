/*
 * Describes one function entry. Tip, icon and name are stored as raw string keys, and the helper
 * methods resolve them through Kits into text or a Drawable. The entry also holds a target
 * activity id, an argument map and a request code. @Keep keeps shrinking from stripping or
 * renaming the class, and @JsonIgnore keeps the resolved helpers out of Jackson serialization.
 */
package com.velrotia.app.base.bean;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.velrotia.app.base.util.Kits;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Map;

/**
 * 功能信息bean
 */
@Keep
public class FunInfo {
    private String clickTips;
    private String icon;
    private String name;
    private String funId;
    private String activityId;
    private Map<String, Object> args;
    /**
     * 请求码
     */
    private int reqCode;

    /**
     * Lacks a get prefix, so Jackson does not treat it as a property. It returns null when no tip
     * key is set, otherwise the text Kits resolves for the key.
     */
    public String clickTips() {
        return clickTips == null ? null : Kits.getString(clickTips);
    }

    public String getActivityId() {
        return activityId;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    public String getClickTips() {
        return clickTips;
    }

    public String getFunId() {
        return funId;
    }

    public String getIcon() {
        return icon;
    }

    @JsonIgnore
    public Drawable getIconImg() {
        // Returns null when no icon key is set, so Kits is called only with a non-null key.
        return icon == null ? null : Kits.getDrawable(icon);
    }

    public String getName() {
        return name;
    }

    @JsonIgnore
    public String getNameRes() {
        // Unlike clickTips and getIconImg, passes name to Kits even when it is null.
        return Kits.getString(name);
    }

    public int getReqCode() {
        return reqCode;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }

    public void setClickTips(String clickTips) {
        this.clickTips = clickTips;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReqCode(int reqCode) {
        this.reqCode = reqCode;
    }
}
