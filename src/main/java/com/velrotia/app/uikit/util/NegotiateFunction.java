/*
 * An RxJava Function that casts each input to DeviceApi and returns the result of calling
 * negotiate with the candidate list stored at construction. An input of any other type throws
 * ClassCastException.
 */
package com.velrotia.app.uikit.util;

import java.util.List;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * 描述：用给定列表调用设备的negotiate
 */
public final class NegotiateFunction implements Function
{
    public final List candidates;

    public NegotiateFunction( List candidates )
    {
        this.candidates = candidates;
    }

    @Override
    public final Object apply(Object device) {
        List candidates = this.candidates;
        return ((DeviceApi) device ).negotiate( candidates );
    }
}
