package app.service.registry;

import android.content.Context;

import app.site.battery.LanleRioBatteryVerificationCodeFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LanleRioBatteryVerificationCodeFragment on every call, ignoring the context;
 * execute answers null for anything.
 */
public class LanleRioBatteryVerificationCodeFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LanleRioBatteryVerificationCodeFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
