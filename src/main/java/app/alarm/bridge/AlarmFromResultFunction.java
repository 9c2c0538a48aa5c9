/*
 * Raw Function that unwraps a LoadMoreAdapter.LoadResult and returns its data cast to Alarm; null
 * data passes through as null.
 */
package app.alarm.bridge;

import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;

import java.util.function.Function;

public final class AlarmFromResultFunction implements Function {
    @Override
    public final Object apply(Object x) { return (Alarm) ((LoadMoreAdapter.LoadResult) x).getData(); }
}
