/*
 * Stateless java.util.function.Function that casts each argument to IpSettingInfo and returns
 * convertInfoToBean's result; NetConfigItemFunction calls convertBeanToInfo, and a wrong type
 * throws ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.NetCommunicationsActivity;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Function;

/**
 * Passes each IpSettingInfo to NetCommunicationsActivity.convertInfoToBean.
 */
public final /* synthetic */ class IpSettingFunction implements Function {
    public IpSettingFunction() {}

    public final /* synthetic */ Object apply(Object obj) {
        return NetCommunicationsActivity.convertInfoToBean((IpSettingInfo) obj);
    }
}
