/*
 * Raw Function that casts its argument to Bundle and returns whatever
 * ActiveAlarmListFragment.readAutoRefresh gives for it.
 */
package app.alarm.bridge;

import android.os.Bundle;

import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;

import java.util.function.Function;

public final class ActiveAlarmArgsFunction implements Function {
    @Override
    public final Object apply(Object x) { return ActiveAlarmListFragment.readAutoRefresh((Bundle) x); }
}
