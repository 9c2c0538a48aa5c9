// Stand-in for DRouter's service builder under the obfuscated name z0.g_2 that the app's
// CertManager uses (DRouter is not served by any registry here): a(Class) names the interface,
// f(alias) picks the implementation registered under that alias, d() creates it, or null when the
// app's service table (com.didi.drouter.loader.host.ServiceLoader) has none.
package z0;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.RouterStore;

public class g_2<T> {
    private final Class<T> mFunction;
    private String mAlias = "";

    private g_2(Class<T> function) {
        mFunction = function;
    }

    public static <T> g_2<T> a(Class<T> function) {
        return new g_2<>(function);
    }

    public g_2<T> f(String alias) {
        mAlias = alias == null ? "" : alias;
        return this;
    }

    public T d() {
        for (RouterMeta meta : RouterStore.getServiceMetas(mFunction)) {
            if (mAlias.equals(meta.getServiceAlias())) {
                return mFunction.cast(meta.newInstance(null));
            }
        }
        return null;
    }
}
