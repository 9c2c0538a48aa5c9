/*
 * RxJava function that casts its input to a String and returns the result of
 * MobileDataSettingHandler.presenceFlag for that string.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts the reply with MobileDataSettingHandler.presenceFlag.
 */
public final class StringToParsedMapper implements Function {
	public StringToParsedMapper() {
	}

	@Override
	public final Object apply(Object obj) throws Throwable {
		return MobileDataSettingHandler.presenceFlag((String) obj);
	}
}
