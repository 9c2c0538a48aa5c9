package app.service.registry;

import android.content.Context;

import app.configuration.adapter.SignalConfigRealtimeInfoFragment;

import component.ComponentFactory;

/**
 * Creates a new SignalConfigRealtimeInfoFragment on every call, ignoring the context; invoke
 * answers null for anything.
 */
public class SignalConfigRealtimeInfoFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new SignalConfigRealtimeInfoFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
