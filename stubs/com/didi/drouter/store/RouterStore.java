// Stand-in for DRouter's table store (DRouter is not served by any registry here): loads the app's
// route table com.didi.drouter.loader.host.RouterLoader and service table
// com.didi.drouter.loader.host.ServiceLoader once, by name as DRouter does, and answers lookups.
package com.didi.drouter.store;

import android.util.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RouterStore {
    private static final String TAG = "DRouter";
    private static Map<Object, Object> sRouters;
    private static Map<Object, Object> sServices;

    private RouterStore() {
    }

    /** The route for a path, or null. */
    public static synchronized RouterMeta getRouterMeta(String scheme, String host, String path) {
        if (sRouters == null) {
            sRouters = load("com.didi.drouter.loader.host.RouterLoader");
        }
        return (RouterMeta) sRouters.get(RouterMeta.routerKey(scheme, host, path));
    }

    /** The service entries registered for an interface (a RouterMeta or a collection of them). */
    @SuppressWarnings("unchecked")
    public static synchronized Collection<RouterMeta> getServiceMetas(Class<?> function) {
        if (sServices == null) {
            sServices = load("com.didi.drouter.loader.host.ServiceLoader");
        }
        Object entry = sServices.get(function);
        if (entry instanceof RouterMeta) {
            return Collections.singleton((RouterMeta) entry);
        }
        return entry == null ? Collections.emptySet() : (Collection<RouterMeta>) entry;
    }

    private static Map<Object, Object> load(String tableClass) {
        Map<Object, Object> table = new HashMap<>();
        try {
            MetaLoader loader = (MetaLoader) Class.forName(tableClass).getDeclaredConstructor().newInstance();
            loader.load(table);
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, "no table " + tableClass + ": " + e);
        }
        return table;
    }
}
