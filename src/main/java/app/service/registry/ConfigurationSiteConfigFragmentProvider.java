package app.service.registry;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates the app.configuration.functions SiteConfigFragment, a new one per call; execute answers
 * null for anything.
 */
public class ConfigurationSiteConfigFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new app.configuration.functions.SiteConfigFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
