/*
 * A java.util.function.Function that reads getOccurTime from an AlarmNewListEntity. Null input
 * throws NullPointerException, and any other type throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.AlarmNewListEntity;

import java.util.function.Function;

/**
 * 取告警的发生时间。
 */
public final class AlarmOccurTimeGetter implements Function {
    public AlarmOccurTimeGetter() {}

    @Override
    public final Object apply(Object obj) {
        return ((AlarmNewListEntity) obj).getOccurTime();
    }
}
