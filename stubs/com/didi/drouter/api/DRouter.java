// Stand-in for DRouter's entry point com.didi.drouter.api.DRouter (DRouter is not served by any
// registry here). init: the app's Application hands itself to the router at start; the router
// then loads its route table. The route lookups find the application by themselves, so init only
// loads the table ahead of the first route. build(function) looks a service up by its interface.
package com.didi.drouter.api;

import android.app.Application;

import com.didi.drouter.service.ServiceLoader;
import com.didi.drouter.store.RouterStore;

public final class DRouter {
    private DRouter() {
    }

    public static void init(Application application) {
        RouterStore.getRouterMeta(null, null, "");
    }

    public static <T> ServiceLoader<T> build(Class<T> function) {
        return ServiceLoader.build(function);
    }
}
