/*
 * Raw Function that extracts id() from each SignalValue; a non-SignalValue input throws
 * ClassCastException and a null one NullPointerException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * Signal Id Extractor
 */
public final class SignalIdFunction implements Function {
    public SignalIdFunction() {}

    /**
     * Signal Id Extractor
     */
    @Override
    public final Object apply(Object signal) {
        return ((SignalValue) signal).id();
    }
}
