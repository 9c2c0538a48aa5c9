/*
 * Returns a WifiInfo's IPv4 address as a boxed int, ready for IntToIpStringFunction in the same
 * Optional chain.
 */
package app.login.helper;

import android.net.wifi.WifiInfo;

import java.util.function.Function;

/**
 * 获取 Wifi IP 地址
 */
public final class WifiIpAddressGetter implements Function {
    public WifiIpAddressGetter() {
    }

    @Override
    public final Object apply(Object o) {
        return ((WifiInfo)o).getIpAddress();
    }
}
