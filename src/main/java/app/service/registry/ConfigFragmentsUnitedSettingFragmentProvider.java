package app.service.registry;

import android.content.Context;

import configuration.fragments.UnitedSettingFragment;

import component.ComponentFactory;

/**
 * Creates the configuration.fragments UnitedSettingFragment, a new one per call; invoke answers
 * null for anything.
 */
public class ConfigFragmentsUnitedSettingFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new UnitedSettingFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
