package app.service.registry;

import android.content.Context;

import app.alarm.bridge.HistoryAlarmListFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new HistoryAlarmListFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class HistoryAlarmListFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new HistoryAlarmListFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
