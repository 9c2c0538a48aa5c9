package app.service.registry;

import android.content.Context;

import app.site.monitor.SiteConfigFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates the app.site.monitor SiteConfigFragment, a new one per call; execute answers null for
 * anything.
 */
public class SiteConfigFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new SiteConfigFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
