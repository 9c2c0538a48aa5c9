package app.service.registry;

import android.content.Context;

import app.configuration.functions.CommonClickItemFragment;

import component.ComponentFactory;

/**
 * Creates a new CommonClickItemFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class CommonClickItemFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new CommonClickItemFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
