package app.service.registry;

import android.content.Context;

import app.alarm.bridge.AlarmFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new AlarmFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class AlarmFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new AlarmFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
