package app.charge.signal;

import app.inspection.InspectionInfo;

import java.util.function.Function;

/**
 * Raw Function that extracts the signal id from an InspectionInfo; other element types fail the
 * cast.
 */
public final class SignalEnumMapper implements Function {
    /**
     * Applies this function to the given argument.
     *
     * @param o the function argument
     * @return the function result
     */
    @Override
    public final Object apply(Object o) {
        return ((InspectionInfo) o).getSigId();
    }
}
