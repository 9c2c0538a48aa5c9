package app.service.registry;

import android.content.Context;

import app.configuration.adapter.SignalConfigRealtimeInfoFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new SignalConfigRealtimeInfoFragment on every call, ignoring the context; execute
 * answers null for anything.
 */
public class SignalConfigRealtimeInfoFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new SignalConfigRealtimeInfoFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
