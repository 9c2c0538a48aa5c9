/*
 * Maps a connection parameter to its protocol string; a null ConnectParam makes apply throw
 * NullPointerException.
 */
package app.siteconfig.support;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * 取连接参数协议的Function
 */
public final class ConfigItemValueFunction implements Function<ConnectParam, String> {
    public ConfigItemValueFunction() {
    }

    @Override
    public String apply(ConnectParam connectParam) {
        return connectParam.getProtocol();
    }
}
