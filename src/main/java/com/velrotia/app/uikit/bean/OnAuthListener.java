package com.velrotia.app.uikit.bean;

import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

/**
 * Told how a secondary authentication (the password asked before a protected setting) goes.
 */
public interface OnAuthListener {
    /**
     * The password was sent for checking.
     */
    void onStartAuth();

    /**
     * The user closed the authentication without sending.
     */
    void cancelAuth();

    /**
     * The password was accepted.
     *
     * @param signalInfo the signal the authentication was for
     */
    void onAuthSuccess(ConfigSignalInfo signalInfo);

    /**
     * The password was refused or the check failed.
     */
    void onAuthFailed();
}
