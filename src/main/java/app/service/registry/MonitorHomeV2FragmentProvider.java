package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorHomeV2Fragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new MonitorHomeV2Fragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class MonitorHomeV2FragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorHomeV2Fragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
