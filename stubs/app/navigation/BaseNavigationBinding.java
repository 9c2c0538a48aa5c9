// Stand-in for DRouter's entry point DRouter.init(Application) under the name that the app's
// BaseApp calls (DRouter is not served by any registry here): the app's Application hands itself
// to the router at start; the router then loads its route table. The route lookups find the
// application by themselves, so init only loads the table ahead of the first route.
package app.navigation;

import android.app.Application;

import com.didi.drouter.store.RouterStore;

public final class BaseNavigationBinding {
    private BaseNavigationBinding() {
    }

    public static void init(Application application) {
        RouterStore.getRouterMeta(null, null, "");
    }
}
