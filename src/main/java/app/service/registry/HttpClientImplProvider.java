package app.service.registry;

import android.content.Context;

import app.http2.HttpClientImpl;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new HttpClientImpl on every call; the context is not used.
 */
public class HttpClientImplProvider implements IRouterProxy {
    public HttpClientImplProvider() {}

    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new HttpClientImpl();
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
