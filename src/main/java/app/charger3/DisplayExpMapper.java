/*
 * Stateless Function that reads the getDisplayExp value of an AlarmSettingSignal; input of any
 * other type throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.AlarmSettingSignal;

import java.util.function.Function;

public final class DisplayExpMapper implements Function {
    public DisplayExpMapper() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((AlarmSettingSignal) obj).getDisplayExp();
    }
}
