package app.service.registry;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates the app.alarm.active HistoryAlarmListFragment, a new one per call; execute answers null
 * for anything.
 */
public class HistoryAlarmListFragment2Provider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new app.alarm.active.HistoryAlarmListFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
