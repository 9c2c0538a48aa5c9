package registry;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;

import app.encrypt.service.EncryptManagerService;

/**
 * Only newInstance() is usable; execute() always throws a RemoteMethodMatchException.
 */
public class EncryptManagerServiceProvider implements IRouterProxy {

    public EncryptManagerServiceProvider() {
    }

    // Invocation is not supported by this provider and always fails.
    @Override
    public Object execute(Object target, String methodName, Object[] args) {
        throw sneakyThrow(new IRouterProxy.RemoteMethodMatchException(0));
    }

    @Override
    public Object newInstance(Context context) {
        // Returns a new service instance per call; the context is ignored.
        return new EncryptManagerService();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; nothing is
        // ever returned.
        throw (T) thrown;
    }
}
