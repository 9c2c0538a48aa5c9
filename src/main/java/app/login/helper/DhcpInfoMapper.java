/*
 * Turns a DhcpInfo into a string by delegating to LoginWifiHelper.formatDhcpInfo, so it can be
 * used as an Optional or stream map step.
 */
package app.login.helper;

import android.net.DhcpInfo;

import com.velrotia.app.login.util.LoginWifiHelper;

import java.util.function.Function;

/**
 * 将DhcpInfo转换为地址信息的函数
 */
public final class DhcpInfoMapper implements Function<DhcpInfo, String> {
    public DhcpInfoMapper() {
    }

    /**
     * 重写apply方法
     *
     * @param dhcpInfo dhcpInfo
     * @return String
     */
    @Override
    public String apply(DhcpInfo dhcpInfo) {
        return LoginWifiHelper.formatDhcpInfo(dhcpInfo);
    }
}
