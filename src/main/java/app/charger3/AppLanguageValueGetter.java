/*
 * Casts each input to LiveSignalInfo and returns its app language value; an input of any other
 * type throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

public final class AppLanguageValueGetter implements Function {
    public AppLanguageValueGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((LiveSignalInfo) obj).getAppLanguageValue();
    }
}
