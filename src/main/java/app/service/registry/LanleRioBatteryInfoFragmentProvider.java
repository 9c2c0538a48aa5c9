package app.service.registry;

import android.content.Context;

import app.site.battery.LanleRioBatteryInfoFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LanleRioBatteryInfoFragment on every call, ignoring the context; execute answers
 * null for anything.
 */
public class LanleRioBatteryInfoFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LanleRioBatteryInfoFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
