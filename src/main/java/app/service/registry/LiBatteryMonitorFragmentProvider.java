package app.service.registry;

import android.content.Context;

import tortania.LiBatteryMonitorFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LiBatteryMonitorFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class LiBatteryMonitorFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LiBatteryMonitorFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
