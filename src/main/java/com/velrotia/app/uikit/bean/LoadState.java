/*
 * In BaseVmFragment, SUCCEED clears the overlay, while EMPTY, ERROR and NONET show it.
 */
package com.velrotia.app.uikit.bean;

/**
 * 页面加载状态
 */
public enum LoadState {
    LOADING,
    SUCCEED,
    EMPTY,
    ERROR,
    NONET
}
