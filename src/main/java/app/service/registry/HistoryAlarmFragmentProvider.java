package app.service.registry;

import android.content.Context;

import app.site.alarm.HistoryAlarmFragment;

import component.ComponentFactory;

/**
 * Creates a new HistoryAlarmFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class HistoryAlarmFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new HistoryAlarmFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
