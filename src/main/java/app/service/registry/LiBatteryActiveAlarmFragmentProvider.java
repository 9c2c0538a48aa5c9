package app.service.registry;

import android.content.Context;

import app.site.battery.LiBatteryActiveAlarmFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LiBatteryActiveAlarmFragment on every call, ignoring the context; execute answers
 * null for anything.
 */
public class LiBatteryActiveAlarmFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LiBatteryActiveAlarmFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
