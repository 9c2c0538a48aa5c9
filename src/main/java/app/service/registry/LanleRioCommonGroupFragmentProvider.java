package app.service.registry;

import android.content.Context;

import app.commonsetting.listener.LanleRioCommonGroupFragment;

import component.ComponentFactory;

/**
 * Creates a new LanleRioCommonGroupFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class LanleRioCommonGroupFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LanleRioCommonGroupFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
