package app.service.registry;

import android.content.Context;

import app.configuration.functions.BusinessFragment;

import component.ComponentFactory;

/**
 * Creates a new BusinessFragment on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class BusinessFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new BusinessFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
