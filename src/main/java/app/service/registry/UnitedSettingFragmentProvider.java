package app.service.registry;

import android.content.Context;

import app.configuration.functions.UnitedSettingFragment;

import component.ComponentFactory;

/**
 * Creates the app.configuration.functions UnitedSettingFragment, a new one per call; invoke
 * answers null.
 */
public class UnitedSettingFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new UnitedSettingFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
