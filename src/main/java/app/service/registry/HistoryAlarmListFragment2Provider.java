package app.service.registry;

import android.content.Context;

import component.ComponentFactory;

/**
 * Creates the app.alarm.active HistoryAlarmListFragment, a new one per call; invoke answers null
 * for anything.
 */
public class HistoryAlarmListFragment2Provider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new app.alarm.active.HistoryAlarmListFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
