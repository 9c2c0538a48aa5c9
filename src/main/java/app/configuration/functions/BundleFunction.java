/*
 * Maps a Bundle to the List returned by LiBatteryAuthCodeFragment.extractDeviceList, as a raw
 * Function; inputs that are not Bundles fail the cast.
 */
package app.configuration.functions;

import android.os.Bundle;

import java.util.List;
import java.util.function.Function;

/**
 * Function
 */
public final class BundleFunction implements Function {
    public BundleFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        List extractDeviceList;
        extractDeviceList = LiBatteryAuthCodeFragment.extractDeviceList((Bundle) obj);
        return extractDeviceList;
    }
}
