/*
 * A java.util.function.Function that returns getSeverity of an AlarmNewListEntity. Null input
 * throws NullPointerException, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.AlarmNewListEntity;

import java.util.function.Function;

/**
 * 取告警的严重级别。
 */
public final class AlarmSeverityGetter implements Function {
    public AlarmSeverityGetter() {}

    @Override
    public final Object apply(Object obj) {
        return ((AlarmNewListEntity) obj).getSeverity();
    }
}
