/*
 * Reads the current WifiInfo from a WifiManager, as a Function step in an Optional chain.
 */
package app.login.helper;

import android.net.wifi.WifiManager;

import java.util.function.Function;

/**
 * 获取 Wifi 连接信息
 */
public final class WifiConnectionInfoGetter implements Function {
    public WifiConnectionInfoGetter() {
    }

    @Override
    public final Object apply(Object o) {
        return ((WifiManager)o).getConnectionInfo();
    }
}
