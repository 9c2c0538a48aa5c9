package app.service.registry;

import android.content.Context;

import tortania.LiBatteryBarChartFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LiBatteryBarChartFragment on every call, ignoring the context; execute answers null
 * for anything.
 */
public class LiBatteryBarChartFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LiBatteryBarChartFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
