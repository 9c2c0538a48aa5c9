package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Hands the throwable to ErrorResultFactory.onControlAuthError. The int argument is ignored.
 */
public final class ThrowableMapper2 implements o_2 {
	public ThrowableMapper2() {
	}

	public ThrowableMapper2(int i) {
	}

	@Override
	public final Object apply(Object obj) {
		return LiveHttpConfigSettingSignal.onAuthCheckError((Throwable) obj);
	}
}
