package app.service.registry;

import android.content.Context;

import app.ui.callbacks.ProfileMeFragment;

import component.ComponentFactory;

/**
 * Creates a new ProfileMeFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class ProfileMeFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new ProfileMeFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
