/*
 * Unwraps a BaseResponse and returns its data payload cast to OpenSiteStationRespBean.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import io.reactivex.rxjava3.functions.Function;

public final class SiteStationExtractor implements Function {
    public SiteStationExtractor() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        // A null payload passes through as null, but a payload of another type throws
        // ClassCastException.
        return (OpenSiteStationRespBean) ((BaseResponse) obj).getData();
    }
}
