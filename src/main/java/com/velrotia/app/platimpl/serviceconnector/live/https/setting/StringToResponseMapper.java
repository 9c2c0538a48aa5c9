package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Converts the reply with ResponseConverter.presenceFlagSafe. The int argument is ignored.
 */
public final class StringToResponseMapper implements o_2 {
	public StringToResponseMapper() {
	}

	public StringToResponseMapper(int i) {
	}

	@Override
	public final Object apply(Object obj) throws Throwable {
		return ResponseConverter.presenceFlagSafe((String) obj);
	}
}
