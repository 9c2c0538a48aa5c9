package app.service.registry;

import android.content.Context;

import app.ui.callbacks.ProfileV2Fragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new ProfileV2Fragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class ProfileV2FragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new ProfileV2Fragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
