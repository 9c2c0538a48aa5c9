package app.netconfig;

import com.velrotia.app.configuration.ui.config.elvomex.ElvoMexCommunicationParamActivity;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Function;

/**
 * Maps IP setting information through ElvoMexCommunicationParamActivity.
 */
public final class IpSettingMapper implements Function<IpSettingInfo, Object> {
    public IpSettingMapper() {
    }

    /**
     * Maps ip setting information.
     *
     * @param ipSetting information to be converted
     * @return mapped value
     */
    @Override
    public Object apply(IpSettingInfo ipSetting) {
        // Stateless wrapper over the activity's static toNetworkConfigItem; the result is typed
        // Object, so callers must cast it themselves.
        return ElvoMexCommunicationParamActivity.toNetworkConfigItem(ipSetting);
    }
}
