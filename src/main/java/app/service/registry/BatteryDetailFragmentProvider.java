package app.service.registry;

import android.content.Context;

import app.monitor.fragment.BatteryDetailFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new BatteryDetailFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class BatteryDetailFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new BatteryDetailFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
