/*
 * RxJava function that casts its input to a String and returns
 * LiveHttpConfigSettingSignal.parseControlAuthResult applied to that reply.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes the reply to ErrorResultFactory.checkControlAuthEnable.
 */
public final class StringToResultMapper implements Function {
	public StringToResultMapper() {
	}

	@Override
	public final Object apply(Object obj) {
		return LiveHttpConfigSettingSignal.parseControlAuthResult((String) obj);
	}
}
