package app.service.registry;

import android.content.Context;

import app.configuration.functions.BusinessFragment2;

import component.ComponentFactory;

/**
 * Creates a new BusinessFragment2 on every call, ignoring the context; invoke answers null for
 * anything.
 */
public class BusinessFragment2Provider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new BusinessFragment2();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
