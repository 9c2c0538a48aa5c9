/*
 * Function adapter that maps a ConnectParam to its base URL through ServerUrlUtils.buildBaseUrl,
 * for use in Optional chains.
 */
package app.iot.signal;

import java.util.function.Function;

import app.connect.ConnectParam;

/**
 * 服务器地址映射器
 */
public final class ServerAddressMapper implements Function<ConnectParam, String> {
    public ServerAddressMapper() {
    }

    @Override
    public final String apply(ConnectParam serverInfo) {
        return ServerUrlUtils.buildBaseUrl(serverInfo);
    }
}
