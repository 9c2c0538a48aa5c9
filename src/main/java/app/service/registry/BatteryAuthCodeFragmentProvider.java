package app.service.registry;

import android.content.Context;

import app.site.battery.BatteryAuthCodeFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new BatteryAuthCodeFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class BatteryAuthCodeFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new BatteryAuthCodeFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
