// Stand-in for DRouter's com.didi.drouter.service.ServiceLoader, what DRouter.build(function) gives
// (DRouter is not served by any registry here): setAlias picks the implementation registered under
// that alias, getService creates it from the app's service table
// (com.didi.drouter.loader.host.ServiceLoader), or gives null when the table has none. Without an
// alias the first implementation of the interface is taken.
package com.didi.drouter.service;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.RouterStore;

public final class ServiceLoader<T> {
    private final Class<T> mFunction;
    private String mAlias;

    private ServiceLoader(Class<T> function) {
        mFunction = function;
    }

    public static <T> ServiceLoader<T> build(Class<T> function) {
        return new ServiceLoader<>(function);
    }

    public ServiceLoader<T> setAlias(String alias) {
        mAlias = alias == null ? "" : alias;
        return this;
    }

    public T getService() {
        for (RouterMeta meta : RouterStore.getServiceMetas(mFunction)) {
            if (mAlias == null || mAlias.equals(meta.getServiceAlias())) {
                Object service = meta.newInstance(null);
                return mFunction.isInstance(service) ? mFunction.cast(service) : null;
            }
        }
        return null;
    }
}
