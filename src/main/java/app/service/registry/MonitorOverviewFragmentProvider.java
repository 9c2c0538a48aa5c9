package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorOverviewFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new MonitorOverviewFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class MonitorOverviewFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorOverviewFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
