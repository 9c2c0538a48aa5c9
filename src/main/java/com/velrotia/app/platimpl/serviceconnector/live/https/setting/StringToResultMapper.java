package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes the reply to ErrorResultFactory.checkControlAuthEnable. The int argument is ignored.
 */
public final class StringToResultMapper implements Function {
	public StringToResultMapper() {
	}

	public StringToResultMapper(int i) {
	}

	@Override
	public final Object apply(Object obj) {
		return LiveHttpConfigSettingSignal.parseControlAuthResult((String) obj);
	}
}
