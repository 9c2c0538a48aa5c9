package app.service.registry;

import android.content.Context;

import site.restoring.RestoringFactorSettingFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new RestoringFactorSettingFragment on every call, ignoring the context; execute answers
 * null for anything.
 */
public class RestoringFactorSettingFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new RestoringFactorSettingFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
