/*
 * Function that casts its input to CheckDeviceResultBean and returns that bean's device entry
 * list; input of any other type throws ClassCastException.
 */
package app.bin.helper;

import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;

import java.util.function.Function;

public final class CheckDeviceListMapper implements Function {
    public CheckDeviceListMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return ((CheckDeviceResultBean) value).getListDevice();
    }
}
