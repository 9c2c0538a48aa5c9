/*
 * Raw Function that reads the "isAlarmAutoRefresh" flag from a Bundle, defaulting to false.
 */
package app.alarm.bridge;

import android.os.Bundle;

import java.util.function.Function;

public final class AutoRefreshFunction implements Function {
    @Override
    public final Object apply(Object x) { return HistoryAlarmListFragment.isAutoRefreshParent((Bundle) x); }
}
