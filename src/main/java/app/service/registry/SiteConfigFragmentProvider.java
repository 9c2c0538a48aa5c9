package app.service.registry;

import android.content.Context;

import app.site.monitor.SiteConfigFragment;

import component.ComponentFactory;

/**
 * Creates the app.site.monitor SiteConfigFragment, a new one per call; invoke answers null for
 * anything.
 */
public class SiteConfigFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new SiteConfigFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
