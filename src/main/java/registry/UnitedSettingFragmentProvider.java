package registry;

import android.content.Context;

import provider.ProviderFactory;

import app.sitesetting.fragment.UnitedSettingFragment;

public class UnitedSettingFragmentProvider implements ProviderFactory {

    @Override
    public Object invoke(Object target, String methodName, Object[] args) {
        return null;
    }

    /**
     * Builds a new fragment on every call; the context argument is not used.
     */
    @Override
    public Object create(Context context) {
        return new UnitedSettingFragment();
    }
}
