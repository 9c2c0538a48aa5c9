package app.service.registry;

import android.content.Context;

import app.http2.HttpClientImpl;

import component.ComponentFactory;

/**
 * Creates a new HttpClientImpl on every call; the context is not used.
 */
public class HttpClientImplProvider implements ComponentFactory {
    public HttpClientImplProvider() {}

    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new HttpClientImpl();
    }

    /**
     * Every invoke fails with InvokeException; sneakyThrow never returns, the throw only satisfies
     * the compiler.
     */
    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        throw sneakyThrow(new ComponentFactory.InvokeException(0));
    }

    public HttpClientImplProvider(int i) {}

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
