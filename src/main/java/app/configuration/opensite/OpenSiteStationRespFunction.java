/*
 * Raw Function that unwraps a BaseResponse and returns its data cast to OpenSiteStationRespBean.
 * Null data passes through as null, while data of another type throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import java.util.function.Function;

public final class OpenSiteStationRespFunction implements Function {

    @Override
    public final Object apply(Object value) {
        BaseResponse response = (BaseResponse) value;
        return (OpenSiteStationRespBean) response.getData();
    }
}
