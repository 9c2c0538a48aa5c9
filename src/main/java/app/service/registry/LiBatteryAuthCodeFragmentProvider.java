package app.service.registry;

import android.content.Context;

import app.configuration.functions.LiBatteryAuthCodeFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LiBatteryAuthCodeFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class LiBatteryAuthCodeFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LiBatteryAuthCodeFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
