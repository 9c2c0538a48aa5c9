/*
 * Parses a string response with WirelessNetworkUtil.parseBooleanResponse and returns that result
 * typed as Object.
 */
package app.converters;

import app.opensite.util.WirelessNetworkUtil;

import io.reactivex.rxjava3.functions.Function;

public final class StringToDataMapper implements Function<String, Object> {
    @Override
    public Object apply(String result) {
        return WirelessNetworkUtil.parseBooleanResponse(result);
    }
}
