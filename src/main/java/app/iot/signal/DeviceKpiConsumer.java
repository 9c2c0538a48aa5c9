/*
 * Consumer that casts each item to DeviceKpiData and passes it to
 * UnifyDataUtils.clearKpiTimesUnit; other types throw ClassCastException.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.DeviceKpiData;

import java.util.function.Consumer;

public final /* synthetic */ class DeviceKpiConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        UnifyDataUtils.clearKpiTimesUnit((DeviceKpiData) obj);
    }
}
