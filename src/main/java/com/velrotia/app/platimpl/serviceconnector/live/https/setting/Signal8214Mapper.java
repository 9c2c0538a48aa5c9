package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

import app.opensite.util.WirelessNetworkUtil;

/**
 * Parses the reply string as a config group for signal "8214".
 */
public final class Signal8214Mapper implements Function {
	public Signal8214Mapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return WirelessNetworkUtil.parseConfigGroupResult((String) obj, "8214");
	}
}
