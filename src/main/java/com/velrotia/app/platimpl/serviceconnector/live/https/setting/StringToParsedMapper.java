package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import kj.o_2;

/**
 * Converts the reply with MobileDataSettingHandler.presenceFlag. The int argument is ignored.
 */
public final class StringToParsedMapper implements o_2 {
	public StringToParsedMapper() {
	}

	public StringToParsedMapper(int i) {
	}

	@Override
	public final Object apply(Object obj) throws Throwable {
		return MobileDataSettingHandler.presenceFlag((String) obj);
	}
}
