package app.service.registry;

import android.content.Context;

import app.site.profile.LanleRioProfileFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LanleRioProfileFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class LanleRioProfileFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LanleRioProfileFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
