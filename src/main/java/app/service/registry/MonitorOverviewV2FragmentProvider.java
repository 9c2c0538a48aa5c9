package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorOverviewV2Fragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new MonitorOverviewV2Fragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class MonitorOverviewV2FragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorOverviewV2Fragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
