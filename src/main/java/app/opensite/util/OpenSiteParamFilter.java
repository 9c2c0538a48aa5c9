/*
 * Predicate that accepts an OpenSiteParamBean when WirelessNetworkUtil.isFailedResult reports it
 * as failed.
 */
package app.opensite.util;

import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;

import java.util.function.Predicate;

public final class OpenSiteParamFilter implements Predicate {
    @Override
    public final boolean test(Object paramBean) {
        return WirelessNetworkUtil.isFailedResult((OpenSiteParamBean)paramBean);
    }
}
