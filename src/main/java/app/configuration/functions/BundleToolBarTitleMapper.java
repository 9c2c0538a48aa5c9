/*
 * Raw java.util.function.Function that casts its input to a Bundle and returns what
 * LiBatteryChangeAuthCodeFragment.readDeviceList gives for it.
 */
package app.configuration.functions;

import android.os.Bundle;

import java.util.function.Function;

/**
 * Passes a Bundle to readDeviceList.
 */
public final class BundleToolBarTitleMapper implements Function {
    public BundleToolBarTitleMapper() {
    }

    @Override
    public Object apply(Object t) {
        return LiBatteryChangeAuthCodeFragment.readDeviceList((Bundle) t);
    }
}
