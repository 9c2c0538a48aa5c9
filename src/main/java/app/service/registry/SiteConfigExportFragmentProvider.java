package app.service.registry;

import android.content.Context;

import app.configuration.functions.SiteConfigExportFragment;

import component.ComponentFactory;

/**
 * Creates a new SiteConfigExportFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class SiteConfigExportFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new SiteConfigExportFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
