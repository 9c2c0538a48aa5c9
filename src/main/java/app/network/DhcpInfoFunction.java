package app.network;

import android.net.DhcpInfo;

import java.util.function.Function;

/**
 * Casts the input to DhcpInfo and returns its gateway address.
 */
public final class DhcpInfoFunction implements Function {
    public DhcpInfoFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((DhcpInfo) obj).gateway;
    }
}
