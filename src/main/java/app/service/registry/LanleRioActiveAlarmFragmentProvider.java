package app.service.registry;

import android.content.Context;

import app.site.alarm.LanleRioActiveAlarmFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LanleRioActiveAlarmFragment on every call, ignoring the context; execute answers
 * null for anything.
 */
public class LanleRioActiveAlarmFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LanleRioActiveAlarmFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
