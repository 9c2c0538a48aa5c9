package app.service.registry;

import android.content.Context;

import configuration.fragments.UnitedSettingFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates the configuration.fragments UnitedSettingFragment, a new one per call; execute answers
 * null for anything.
 */
public class ConfigFragmentsUnitedSettingFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new UnitedSettingFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
