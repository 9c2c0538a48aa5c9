/*
 * Adapts a static lookup to java.util.Function: apply casts its raw argument to Bundle and returns
 * getSettingTitle's result for it.
 */
package app.battery;

import android.os.Bundle;

import com.velrotia.app.monitor.libattery.LiBatteryIotModuleStatusActivity;

import java.util.function.Function;

public final class BundleToStatusFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiBatteryIotModuleStatusActivity.getSettingTitle((Bundle) obj);
    }
}
