/*
 * Stateless java.util.function.Function that casts each argument to NetworkConfigItemBean and
 * returns convertBeanToInfo's result; IpSettingFunction calls convertInfoToBean, and a wrong type
 * throws ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.configuration.ui.om.operation.NetCommunicationsActivity;

import java.util.function.Function;

/**
 * Passes each NetworkConfigItemBean to NetCommunicationsActivity.convertBeanToInfo.
 */
public final /* synthetic */ class NetConfigItemFunction implements Function {
    public NetConfigItemFunction() {}

    public final /* synthetic */ Object apply(Object obj) {
        return NetCommunicationsActivity.convertBeanToInfo((NetworkConfigItemBean) obj);
    }
}
