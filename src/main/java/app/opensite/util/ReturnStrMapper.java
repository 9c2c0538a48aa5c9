/*
 * Function that maps an OpenSiteParamBean to its return string, for use in stream-style pipelines.
 */
package app.opensite.util;

import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;

import java.util.function.Function;

public final class ReturnStrMapper implements Function {
    @Override
    public final Object apply(Object paramBean) {
        return ((OpenSiteParamBean)paramBean).getReturnStr();
    }
}
