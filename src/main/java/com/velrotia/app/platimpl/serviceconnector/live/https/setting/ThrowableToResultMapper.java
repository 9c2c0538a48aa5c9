/*
 * RxJava function that casts its input to a Throwable and returns the value
 * LiveHttpConfigSettingSignal.retryOnError produces for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Hands the throwable to ErrorResultFactory.retryOnError.
 */
public final class ThrowableToResultMapper implements Function {
	public ThrowableToResultMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return LiveHttpConfigSettingSignal.retryOnError((Throwable) obj);
	}
}
