// Stand-in for DRouter's service loader (DRouter.build(function).setAlias(alias).getService())
// under the name that the app's RouterUtils uses (DRouter is not served by any registry here):
// forType names the interface, named picks the implementation registered under that alias, get
// creates it from the app's service table (com.didi.drouter.loader.host.ServiceLoader), or gives
// null when the table has none. Without an alias the first implementation of the interface is
// taken.
package registry;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.RouterStore;

public final class ServiceRegistry<T> {
    private final Class<T> mFunction;
    private String mAlias;

    private ServiceRegistry(Class<T> function) {
        mFunction = function;
    }

    public static <T> ServiceRegistry<T> forType(Class<T> function) {
        return new ServiceRegistry<>(function);
    }

    public ServiceRegistry<T> named(String alias) {
        mAlias = alias == null ? "" : alias;
        return this;
    }

    public T get() {
        for (RouterMeta meta : RouterStore.getServiceMetas(mFunction)) {
            if (mAlias == null || mAlias.equals(meta.getServiceAlias())) {
                Object service = meta.newInstance(null);
                return mFunction.isInstance(service) ? mFunction.cast(service) : null;
            }
        }
        return null;
    }
}
