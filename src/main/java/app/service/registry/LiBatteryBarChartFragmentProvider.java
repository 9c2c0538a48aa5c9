package app.service.registry;

import android.content.Context;

import tortania.LiBatteryBarChartFragment;

import component.ComponentFactory;

/**
 * Creates a new LiBatteryBarChartFragment on every call, ignoring the context; invoke answers null
 * for anything.
 */
public class LiBatteryBarChartFragmentProvider implements ComponentFactory {
    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new LiBatteryBarChartFragment();
    }

    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        return null;
    }
}
