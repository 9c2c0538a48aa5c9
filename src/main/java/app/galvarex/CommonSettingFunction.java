package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.NetCommunicationsActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Passes each ICommonSettingData to NetCommunicationsActivity.castToIpInfo. The int
 * constructor argument is ignored, so both constructors behave alike.
 */
public final /* synthetic */ class CommonSettingFunction implements Function {
    public CommonSettingFunction() {}

    public CommonSettingFunction(int i) {}

    public final /* synthetic */ Object apply(Object obj) {
        return NetCommunicationsActivity.castToIpInfo((ICommonSettingData) obj);
    }
}
