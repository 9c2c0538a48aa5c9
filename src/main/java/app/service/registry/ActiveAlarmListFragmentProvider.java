package app.service.registry;

import android.content.Context;

import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;

import component.ComponentFactory;

/**
 * Creates a new ActiveAlarmListFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class ActiveAlarmListFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new ActiveAlarmListFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
