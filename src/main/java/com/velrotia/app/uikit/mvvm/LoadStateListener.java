package com.velrotia.app.uikit.mvvm;

import com.velrotia.app.uikit.bean.LoadState;

/**
 * 加载状态监听器
 *
 */
public interface LoadStateListener {
    /**
     * 状态发生改变
     *
     * @param loadState 加载状态
     */
    void onStateChanged(LoadState loadState);
}
