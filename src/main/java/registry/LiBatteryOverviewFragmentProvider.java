/*
 * Router proxy that builds a new LiBatteryOverviewFragment for every newInstance call, without
 * using the context. Its execute answers null for every invocation.
 */
package registry;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

import app.battery.LiBatteryOverviewFragment;

public class LiBatteryOverviewFragmentProvider implements IRouterProxy {

    @Override
    public Object execute(Object target, String methodName, Object[] args) {
        return null;
    }

    @Override
    public Object newInstance(Context context) {
        return new LiBatteryOverviewFragment();
    }
}
