/*
 * RxJava Function with the same behaviour as StringParamMapper: it maps a DeviceApi to
 * getDeviceMap called with a fixed string.
 */
package com.velrotia.app.configuration.netconfig;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

// Calls DeviceApi#getDeviceMap with "0xffff"
public final class StringParamMapper2 implements Function{
    public StringParamMapper2() {}

	@Override
    public final Object apply(Object deviceApi){
        return ((DeviceApi) deviceApi).getDeviceMap("0xffff");
	}
  }
