/*
 * ConfirmCallback whose confirmation only calls BaseActivity.startLoginActivity and holds no state
 * of its own.
 */
package com.velrotia.app.uikit.base;

import app.monitor.model.ConfirmCallback;

/**
 * 确认后调用BaseActivity#startLoginActivity
 */
public final class ConfirmCallbackImpl implements ConfirmCallback {
    public ConfirmCallbackImpl() {
    }

    @Override
    public final void confirmCallBack() {
        BaseActivity.startLoginActivity();
    }
}
