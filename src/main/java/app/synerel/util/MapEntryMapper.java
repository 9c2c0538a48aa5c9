/*
 * Function that maps a Map.Entry to SettingSignalUtils.joinEntryWithCaret's result; other inputs
 * throw ClassCastException.
 */
package app.synerel.util;

import java.util.Map;
import java.util.function.Function;

public final class MapEntryMapper implements Function {
    public MapEntryMapper() {}

    @Override
    public final Object apply(Object arg0) {
        return SettingSignalUtils.joinEntryWithCaret((Map.Entry) arg0);
    }
}
