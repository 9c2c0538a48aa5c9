package app.service.registry;

import android.content.Context;

import com.velrotia.app.configuration.ui.ConfigFragment;

import component.ComponentFactory;

/**
 * Creates a new ConfigFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class ConfigFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new ConfigFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
