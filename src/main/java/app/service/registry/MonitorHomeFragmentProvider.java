package app.service.registry;

import android.content.Context;

import tortania.MonitorHomeFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates the tortania package's MonitorHomeFragment, a new one per call; execute answers null
 * for anything.
 */
public class MonitorHomeFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new MonitorHomeFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
