package app.service.registry;

import android.content.Context;

import site.restoring.RestoringFactorSettingFragment;

import component.ComponentFactory;

/**
 * Creates a new RestoringFactorSettingFragment on every call, ignoring the context; invoke answers
 * null for anything.
 */
public class RestoringFactorSettingFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new RestoringFactorSettingFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
