/*
 * Maps each OpenSiteSignalBean.SignalItemEnum to its getEnumName value; elements of any other type
 * throw ClassCastException.
 */
package app.site.scene;

import com.velrotia.app.platform.configmanager.bean.OpenSiteSignalBean;

import java.util.function.Function;

public final class SignalEnumNameMapper implements Function {
    @Override
    public final Object apply(Object itemEnum) {
        return ((OpenSiteSignalBean.SignalItemEnum) itemEnum).getEnumName();
    }
}
