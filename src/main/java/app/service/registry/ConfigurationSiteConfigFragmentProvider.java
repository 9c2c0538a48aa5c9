package app.service.registry;

import android.content.Context;

import component.ComponentFactory;

/**
 * Creates the app.configuration.functions SiteConfigFragment, a new one per call; invoke answers
 * null for anything.
 */
public class ConfigurationSiteConfigFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new app.configuration.functions.SiteConfigFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
