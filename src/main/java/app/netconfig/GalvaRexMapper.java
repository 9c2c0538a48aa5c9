package app.netconfig;

import com.velrotia.app.configuration.ui.config.elvomex.ElvoMexCommunicationParamActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Function that maps ICommonSettingData through ElvoMexCommunicationParamActivity
 */
public final class GalvaRexMapper implements Function<ICommonSettingData, Object> {

    public GalvaRexMapper() {
    }

    /**
     * Transforms common settings data
     *
     * @param basicSetting input data
     * @return mapped value
     */
    @Override
    public Object apply(ICommonSettingData basicSetting) {
        // Stateless: all conversion is done by the activity's static castToIpSettingInfo, so instances
        // are interchangeable and may be shared.
        return ElvoMexCommunicationParamActivity.castToIpSettingInfo(basicSetting);
    }
}
