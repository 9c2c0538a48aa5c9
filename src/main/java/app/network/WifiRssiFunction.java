/*
 * Raw Function giving a WifiInfo's getRssi() boxed as Integer; other inputs throw
 * ClassCastException.
 */
package app.network;

import android.net.wifi.WifiInfo;

import java.util.function.Function;

public final class WifiRssiFunction implements Function {
    public WifiRssiFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((WifiInfo) obj).getRssi();
    }
}
