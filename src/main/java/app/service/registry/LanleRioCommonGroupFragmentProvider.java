package app.service.registry;

import android.content.Context;

import app.commonsetting.listener.LanleRioCommonGroupFragment;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new LanleRioCommonGroupFragment on every call, ignoring the context; execute answers
 * null for anything.
 */
public class LanleRioCommonGroupFragmentProvider implements IRouterProxy {
    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new LanleRioCommonGroupFragment();
    }

    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        return null;
    }
}
