package registry;

import android.content.Context;

import provider.ProviderFactory;

import app.encrypt.service.ApiKeyEncryptService;

/**
 * Only create() is usable; invoke() always throws a ProviderException.
 */
public class ApiKeyEncryptServiceProvider implements ProviderFactory {

    public ApiKeyEncryptServiceProvider() {
    }

    // Invocation is not supported by this provider and always fails.
    @Override
    public Object invoke(Object target, String methodName, Object[] args) {
        throw sneakyThrow(new ProviderFactory.ProviderException(0));
    }

    @Override
    public Object create(Context context) {
        // Returns a new service instance per call; the context is ignored.
        return new ApiKeyEncryptService();
    }

    // The argument is ignored; behaves like the no-arg constructor.
    public ApiKeyEncryptServiceProvider(int i) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; nothing is
        // ever returned.
        throw (T) thrown;
    }
}
