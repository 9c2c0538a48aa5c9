/*
 * Function that maps a Bundle to the title
 * LanleRioLiBatteryIotModuleStatusActivity.getSettingTitle derives from it, for use in Optional or
 * stream mapping chains.
 */
package app.site.battery;

import android.os.Bundle;

import com.velrotia.app.site.battery.LanleRioLiBatteryIotModuleStatusActivity;

import java.util.function.Function;

public final class IotModuleStatusMapper implements Function {
    public IotModuleStatusMapper() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LanleRioLiBatteryIotModuleStatusActivity.getSettingTitle((Bundle) obj);
    }
}
