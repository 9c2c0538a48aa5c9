/*
 * A Function that casts its input to LiveSignalInfo and returns the value of its getEnumNameRes.
 */
package app.galvarex;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

public final class EnumNameResolver implements Function {
    public EnumNameResolver() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((LiveSignalInfo) obj).getEnumNameRes();
    }
}
