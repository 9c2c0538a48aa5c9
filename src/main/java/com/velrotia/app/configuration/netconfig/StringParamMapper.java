package com.velrotia.app.configuration.netconfig;

import app.device.DeviceApi;

import kj.o_2;

// Calls DeviceApi#getDeviceMap with "0xffff"
public final class StringParamMapper implements o_2{
    public StringParamMapper() {}

	/**
	 * Asks the DeviceApi argument for its device map, always with the fixed key "0xffff".
	 */
	@Override
    public final Object apply(Object deviceApi){
        return ((DeviceApi) deviceApi).getDeviceMap("0xffff");
	}

    public StringParamMapper(int i) {}
  }
