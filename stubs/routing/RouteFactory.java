// Stand-in for DRouter's route entry builder (RouterMeta.build(type).assembleRouter(...)) under
// the name that the app's route table com.didi.drouter.loader.host.RouterLoader uses (DRouter is
// not served by any registry here): an activity route names its class, a fragment route gives its
// class and the proxy that creates it. Interceptors, thread, priority and hold play no part here.
package routing;

import com.didi.drouter.store.IRouterProxy;
import com.didi.drouter.store.RouterMeta;

public class RouteFactory extends RouterMeta {
    public static final int ACTIVITY = RouterMeta.ACTIVITY;
    public static final int FRAGMENT = RouterMeta.FRAGMENT;

    private RouteFactory(int type) {
        super(type);
    }

    public static RouteFactory create(int type) {
        return new RouteFactory(type);
    }

    public RouterMeta activity(String scheme, String host, String path, String activityClassName, IRouterProxy proxy,
            Class<?>[] interceptors, String[] interceptorNames, int thread, int priority, boolean hold) {
        return assembleRouter(scheme, host, path, activityClassName, null, proxy, thread, priority, hold);
    }

    public RouterMeta fragment(String scheme, String host, String path, Class<?> fragmentClass, IRouterProxy proxy,
            Class<?>[] interceptors, String[] interceptorNames, int thread, int priority, boolean hold) {
        return assembleRouter(scheme, host, path, null, fragmentClass, proxy, thread, priority, hold);
    }
}
