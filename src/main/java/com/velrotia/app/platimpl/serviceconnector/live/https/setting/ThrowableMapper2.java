/*
 * RxJava function that casts its input to a Throwable and returns the value
 * LiveHttpConfigSettingSignal.onAuthCheckError gives for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Hands the throwable to ErrorResultFactory.onControlAuthError.
 */
public final class ThrowableMapper2 implements Function {
	public ThrowableMapper2() {
	}

	@Override
	public final Object apply(Object obj) {
		return LiveHttpConfigSettingSignal.onAuthCheckError((Throwable) obj);
	}
}
