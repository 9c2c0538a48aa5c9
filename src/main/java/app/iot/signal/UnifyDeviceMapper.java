/*
 * Function that casts each item to UnifyDeviceBean and returns
 * UnifyDataUtils.getDeviceDataOptional for it; other types throw ClassCastException.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.UnifyDeviceBean;

import java.util.function.Function;

public final /* synthetic */ class UnifyDeviceMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return UnifyDataUtils.getDeviceDataOptional((UnifyDeviceBean) obj);
    }
}
