/*
 * Raw Function that reads the "isSupportPwdFree" flag from a Bundle, defaulting to false.
 */
package app.alarm.bridge;

import android.os.Bundle;

import java.util.function.Function;

public final class PwdFreeSupportFunction implements Function {
    @Override
    public final Object apply(Object x) { return HistoryAlarmListFragment.isSupportPwdFreeParent((Bundle) x); }
}
