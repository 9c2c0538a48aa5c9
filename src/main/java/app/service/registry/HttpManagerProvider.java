package app.service.registry;

import android.content.Context;

import app.http2.HttpManager;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new HttpManager on every call; the context is not used.
 */
public class HttpManagerProvider implements IRouterProxy {
    public HttpManagerProvider() {}

    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new HttpManager();
    }

    /**
     * Every execute fails with RemoteMethodMatchException; sneakyThrow never returns, the throw
     * only satisfies the compiler.
     */
    @Override // com.didi.drouter.store.IRouterProxy
    public Object execute(Object obj, String str, Object[] objArr) {
        throw sneakyThrow(new IRouterProxy.RemoteMethodMatchException(0));
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
