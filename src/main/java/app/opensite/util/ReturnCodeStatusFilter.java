/*
 * Predicate that accepts an OpenSiteParamBean when its return code status flag is true.
 */
package app.opensite.util;

import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;

import java.util.function.Predicate;

public final class ReturnCodeStatusFilter implements Predicate {
    @Override
    public final boolean test(Object paramBean) {
        return ((OpenSiteParamBean)paramBean).isReturnCodeStatus();
    }
}
