package app.service.registry;

import android.content.Context;

import app.ui.callbacks.ProfileMeFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new ProfileMeFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class ProfileMeFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new ProfileMeFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
