package app.service.registry;

import android.content.Context;

import com.velrotia.app.profile.ui.ProfileFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new ProfileFragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class ProfileFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new ProfileFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
