/*
 * Raw Function returning a Fragment's arguments; HistoryAlarmListFragment chains it before its
 * flag readers.
 */
package app.alarm.bridge;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class FragmentArgumentsFunction implements Function {
    @Override
    public final Object apply(Object x) { return ((Fragment) x).getArguments(); }
}
