package app.service.registry;

import android.content.Context;

import app.site.monitor.OverviewMonitorFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new OverviewMonitorFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class OverviewMonitorFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new OverviewMonitorFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
