package com.velrotia.app.uikit.bean;

/**
 * The state a status text shows: normal, fault or disconnected (bound with textStatus), or the
 * level of the highest active alarm (bound with chargeTextStatus).
 */
public enum UikitTextStatus {
    NORMAL,
    FAULT,
    DISCONNECTED,
    CRITICAL,
    MAJOR,
    MINOR,
    WARNING
}
