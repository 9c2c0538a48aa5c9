package app.service.registry;

import android.content.Context;

import app.configuration.functions.LiBatteryVerificationCodeFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LiBatteryVerificationCodeFragment on every call, ignoring the context; execute
 * answers null for anything.
 */
public class LiBatteryVerificationCodeFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LiBatteryVerificationCodeFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
