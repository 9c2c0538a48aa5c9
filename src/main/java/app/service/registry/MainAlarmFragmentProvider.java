package app.service.registry;

import android.content.Context;

import app.site.alarm.MainAlarmFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new MainAlarmFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class MainAlarmFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MainAlarmFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
