package app.service.registry;

import android.content.Context;

import com.velrotia.app.profile.ui.ProfileFragment;

import component.ComponentFactory;

/**
 * Creates a new ProfileFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class ProfileFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new ProfileFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
