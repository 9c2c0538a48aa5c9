/*
 * Raw Function passing a Context to WifiLinkUtils.obtainWifiManager; non-Context input fails the
 * cast with ClassCastException.
 */
package app.network;

import android.content.Context;

import java.util.function.Function;

public final class ContextFunction implements Function {
    public ContextFunction() {}

    @Override
    public final Object apply(Object obj) {
        return WifiLinkUtils.obtainWifiManager((Context) obj);
    }
}
