package app.service.registry;

import android.content.Context;

import com.velrotia.app.configuration.uiv2.SiteConfigV2Fragment;

import component.ComponentFactory;

/**
 * Creates a new SiteConfigV2Fragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class SiteConfigV2FragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new SiteConfigV2Fragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
