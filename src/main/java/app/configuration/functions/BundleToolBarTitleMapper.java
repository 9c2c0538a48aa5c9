package app.configuration.functions;

import android.os.Bundle;

import java.util.function.Function;

/**
 * Passes a Bundle to readDeviceList; the int argument is ignored.
 */
public final class BundleToolBarTitleMapper implements Function {
    public BundleToolBarTitleMapper() {
    }

    public BundleToolBarTitleMapper(int i) {
    }

    @Override
    public Object apply(Object t) {
        return LiBatteryChangeAuthCodeFragment.readDeviceList((Bundle) t);
    }
}
