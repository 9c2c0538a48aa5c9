package app.network;

import android.net.DhcpInfo;

import java.util.function.Function;

/**
 * Casts the input to DhcpInfo and delegates to WifiLinkUtils.getDhcpGateway.
 */
public final class DhcpInfoFunction implements Function {
    public DhcpInfoFunction() {}

    @Override
    public final Object apply(Object obj) {
        return WifiLinkUtils.getDhcpGateway((DhcpInfo) obj);
    }

    public DhcpInfoFunction(int i) {}
}
