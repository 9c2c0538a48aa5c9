package app.service.registry;

import android.content.Context;

import app.monitor.fragment.MonitorHomeFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates the app.monitor.fragment MonitorHomeFragment, not the tortania one, new per call;
 * execute answers null.
 */
public class LegacyMonitorHomeFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorHomeFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
