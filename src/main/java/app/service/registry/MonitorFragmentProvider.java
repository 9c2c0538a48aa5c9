package app.service.registry;

import android.content.Context;

import com.velrotia.app.monitor.ui.fragment.MonitorFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new MonitorFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class MonitorFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
