package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Passes the reply to ErrorResultFactory.checkControlAuthEnable. The int argument is ignored.
 */
public final class StringToResultMapper implements o_2 {
	public StringToResultMapper() {
	}

	public StringToResultMapper(int i) {
	}

	@Override
	public final Object apply(Object obj) {
		return LiveHttpConfigSettingSignal.parseControlAuthResult((String) obj);
	}
}
