package app.service.registry;

import android.content.Context;

import app.ui.callbacks.ProfileV2Fragment;

import component.ComponentFactory;

/**
 * Creates a new ProfileV2Fragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class ProfileV2FragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new ProfileV2Fragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
