package app.netconfig;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Function;

/**
 * Maps network configuration items to IP configuration information.
 */
public final class ConfigToIpSettingMapper implements Function<NetworkConfigItemBean, IpSettingInfo> {
    public ConfigToIpSettingMapper() {
    }

    /**
     * Converts the network configuration item to the IP configuration information standard type.
     *
     * @param config input configuration items
     * @return ip setting information
     * @see ElvoMexIpSettingViewModel#toIpSettingInfo
     */
    @Override
    public IpSettingInfo apply(final NetworkConfigItemBean config) {
        // The item must not be null, because the view model's conversion reads it directly. The
        // title comes from the signal ID and the value from the content value.
        return ElvoMexIpSettingViewModel.toIpSettingInfo(config);
    }
}
