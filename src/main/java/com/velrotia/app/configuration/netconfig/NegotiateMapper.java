/*
 * RxJava Function that stores a candidates list at construction, then for each DeviceApi it
 * receives returns that API's negotiate call with the same list.
 */
package com.velrotia.app.configuration.netconfig;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class NegotiateMapper implements Function {
    public final List candidates;

    public NegotiateMapper(List candidates) {
        this.candidates = candidates;
    }

    @Override
    public final Object apply(Object api) {
        return ((DeviceApi) api).negotiate(candidates);
    }
}
