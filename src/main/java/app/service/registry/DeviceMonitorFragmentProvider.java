package app.service.registry;

import android.content.Context;

import app.site.monitor.DeviceMonitorFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new DeviceMonitorFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class DeviceMonitorFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new DeviceMonitorFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
