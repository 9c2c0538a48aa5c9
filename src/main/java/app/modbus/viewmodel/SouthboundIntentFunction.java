/*
 * Maps an Intent to the result of SouthboundModbusConfigActivity.isDeviceSouthboundIntent, so that
 * check can be used as a java.util.function.Function. The input must be an Intent or the cast
 * fails.
 */
package app.modbus.viewmodel;

import android.content.Intent;

import com.velrotia.app.configuration.ui.config.modbus.SouthboundModbusConfigActivity;

import java.util.function.Function;

public final class SouthboundIntentFunction implements Function {
    public SouthboundIntentFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return SouthboundModbusConfigActivity.isDeviceSouthboundIntent((Intent) obj);
    }
}
