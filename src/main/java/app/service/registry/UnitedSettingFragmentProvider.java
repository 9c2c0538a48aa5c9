package app.service.registry;

import android.content.Context;

import app.configuration.functions.UnitedSettingFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates the app.configuration.functions UnitedSettingFragment, a new one per call; execute
 * answers null.
 */
public class UnitedSettingFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new UnitedSettingFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
