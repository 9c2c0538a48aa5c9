package app.service.registry;

import android.content.Context;

import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new ActiveAlarmListFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class ActiveAlarmListFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new ActiveAlarmListFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
