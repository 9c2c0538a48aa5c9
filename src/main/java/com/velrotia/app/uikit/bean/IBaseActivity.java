package com.velrotia.app.uikit.bean;

/**
 * The steps of an activity's creation beside those of IBaseView: its window, then its lifecycle
 * observers.
 */
public interface IBaseActivity extends IBaseView {
    /**
     * 初始化窗口
     */
    void initWindow();

    /**
     * 初始化生命周期观察者
     */
    void initLifecycleObserver();
}
