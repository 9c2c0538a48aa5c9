// Stand-in for DRouter's service loader (DRouter.build(function).setAlias(alias).getService())
// under the name that the app's encryption managers use (DRouter is not served by any registry
// here): of or with names the interface, path picks the implementation registered under that
// alias, find or navigation creates it from the app's service table
// (com.didi.drouter.loader.host.ServiceLoader), or gives null when the table has none.
package app.router;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.RouterStore;

public final class ServiceRouter<T> {
    private final Class<T> mFunction;
    private String mAlias = "";

    private ServiceRouter(Class<T> function) {
        mFunction = function;
    }

    public static <T> ServiceRouter<T> of(Class<T> function) {
        return new ServiceRouter<>(function);
    }

    public static <T> ServiceRouter<T> with(Class<T> function) {
        return new ServiceRouter<>(function);
    }

    public ServiceRouter<T> path(String alias) {
        mAlias = alias == null ? "" : alias;
        return this;
    }

    public T find() {
        for (RouterMeta meta : RouterStore.getServiceMetas(mFunction)) {
            if (mAlias.equals(meta.getServiceAlias())) {
                Object service = meta.newInstance(null);
                return mFunction.isInstance(service) ? mFunction.cast(service) : null;
            }
        }
        return null;
    }

    public T navigation() {
        return find();
    }
}
