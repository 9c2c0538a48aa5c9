package app.service.registry;

import android.content.Context;

import app.site.profile.LanleRioProfileFragment;

import component.ComponentFactory;

/**
 * Creates a new LanleRioProfileFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class LanleRioProfileFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LanleRioProfileFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
