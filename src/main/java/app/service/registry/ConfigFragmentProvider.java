package app.service.registry;

import android.content.Context;

import com.velrotia.app.configuration.ui.ConfigFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new ConfigFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class ConfigFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new ConfigFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
