/*
 * Stateless java.util.function.Function that casts its untyped argument to ICommonSettingData and
 * returns the static conversion's result; any other argument type fails with ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.NetCommunicationsActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Passes each ICommonSettingData to NetCommunicationsActivity.castToIpInfo.
 */
public final /* synthetic */ class CommonSettingFunction implements Function {
    public CommonSettingFunction() {}

    public final /* synthetic */ Object apply(Object obj) {
        return NetCommunicationsActivity.castToIpInfo((ICommonSettingData) obj);
    }
}
