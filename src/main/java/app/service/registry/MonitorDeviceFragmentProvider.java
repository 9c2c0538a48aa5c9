package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorDeviceFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new MonitorDeviceFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class MonitorDeviceFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorDeviceFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
