package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorDeviceV2Fragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new MonitorDeviceV2Fragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class MonitorDeviceV2FragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorDeviceV2Fragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
