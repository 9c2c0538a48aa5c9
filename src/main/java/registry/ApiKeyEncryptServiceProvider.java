package registry;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

import app.encrypt.service.ApiKeyEncryptService;

/**
 * Only newInstance() is usable; execute() always throws a RemoteMethodMatchException.
 */
public class ApiKeyEncryptServiceProvider implements IRouterProxy {

    public ApiKeyEncryptServiceProvider() {
    }

    // Invocation is not supported by this provider and always fails.
    @Override
    public Object execute(Object target, String methodName, Object[] args) {
        throw sneakyThrow(new IRouterProxy.RemoteMethodMatchException(0));
    }

    @Override
    public Object newInstance(Context context) {
        // Returns a new service instance per call; the context is ignored.
        return new ApiKeyEncryptService();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; nothing is
        // ever returned.
        throw (T) thrown;
    }
}
