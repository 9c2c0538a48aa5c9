package app.converters;

import app.charge.signal.LiveSiteConfigHelper;

import java.util.List;

public final class ListResultFunction implements kj.o_2 {
    public ListResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a List; null is passed on unchanged.
        return LiveSiteConfigHelper.groupDevicesByType((List) obj);
    }

    public ListResultFunction(int i) {}
}
