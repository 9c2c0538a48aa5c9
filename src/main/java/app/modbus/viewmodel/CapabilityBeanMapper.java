/*
 * java.util.function adapter that casts its input to HashMap and returns the capability bean
 * stored under key 1, or null.
 */
package app.modbus.viewmodel;

import java.util.HashMap;
import java.util.function.Function;

public final class CapabilityBeanMapper implements Function {
    public CapabilityBeanMapper() {
    }

    @Override
    public final Object apply(Object source) {
        HashMap map = (HashMap) source;
        return ModbusConfigViewModel.getCapabilityBean(map);
    }
}
