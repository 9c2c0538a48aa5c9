package app.converters;

import app.opensite.util.WirelessNetworkUtil;

import functions.ThrowingFunction;

public final class StringToDataMapper implements ThrowingFunction<String, Object> {
    @Override
    public Object apply(String result) {
        // Parsing is delegated to WirelessNetworkUtil.parseBooleanResponse, and the result stays
        // untyped.
        return WirelessNetworkUtil.parseBooleanResponse(result);
    }
}
