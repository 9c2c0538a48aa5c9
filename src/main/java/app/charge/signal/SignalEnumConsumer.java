package app.charge.signal;

import app.inspection.InspectionInfo;

import java.util.function.Consumer;

/**
 * Raw Consumer that casts each element to InspectionInfo, so other element types throw
 * ClassCastException.
 */
public final class SignalEnumConsumer implements Consumer {
    /**
     * Performs this operation on the given argument.
     *
     * @param o the input argument
     */
    @Override
    public final void accept(Object o) {
        LiveSiteConfigHelper.applyValueReplacements((InspectionInfo) o);
    }
}
