package app.converters;

import app.charge.signal.LiveSiteConfigHelper;

public final class StringDataFunction implements kj.o_2 {
    public StringDataFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a String; null is passed on unchanged.
        return LiveSiteConfigHelper.parseSignalItems((String) obj);
    }

    public StringDataFunction(int i) {}
}
