package app.service.registry;

import android.content.Context;

import com.velrotia.app.configuration.uiv2.SiteConfigV2Fragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new SiteConfigV2Fragment on every call, ignoring the context; execute answers null for
 * anything.
 */
public class SiteConfigV2FragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new SiteConfigV2Fragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
