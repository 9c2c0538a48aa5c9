package app.charger3;

import java.util.ArrayList;

import functions.ThrowingFunction;

public final class ArrayListDataMapper implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be an ArrayList; other List types still fail the cast.
        return LiveBinMonitorService.flattenList((ArrayList) obj);
    }
}
