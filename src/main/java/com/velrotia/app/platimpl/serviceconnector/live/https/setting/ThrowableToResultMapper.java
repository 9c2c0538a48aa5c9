package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Hands the throwable to ErrorResultFactory.retryOnError. The int argument is ignored.
 */
public final class ThrowableToResultMapper implements o_2 {
	public ThrowableToResultMapper() {
	}

	public ThrowableToResultMapper(int i) {
	}

	@Override
	public final Object apply(Object obj) {
		return LiveHttpConfigSettingSignal.retryOnError((Throwable) obj);
	}
}
