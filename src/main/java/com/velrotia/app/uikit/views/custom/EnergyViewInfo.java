/*
 * Pairs one EnergyViewBean with the view built from it. The bean is fixed at construction, while
 * the view stays null until setView is called.
 */
package com.velrotia.app.uikit.views.custom;

import android.view.View;

/**
 * 能量图的每一个view，对于一个view只有一个bean
 */
public class EnergyViewInfo {
    public static final String TAG = "EnergyViewInfo";
    public EnergyViewBean mBean;
    public View mView;

    /**
     * 构造方法
     *
     * @param bean EnergyViewBean
     */
    public EnergyViewInfo(EnergyViewBean bean) {
        mBean = bean;
    }

    public EnergyViewBean getBean() {
        return mBean;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }
}
