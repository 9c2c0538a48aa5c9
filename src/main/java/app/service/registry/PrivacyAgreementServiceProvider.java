package app.service.registry;

import android.content.Context;

import app.privacy.PrivacyAgreementService;

import com.didi.drouter.store.IRouterProxy;

/**
 * Creates a new PrivacyAgreementService on every call; the context is not used.
 */
public class PrivacyAgreementServiceProvider implements IRouterProxy {
    public PrivacyAgreementServiceProvider() {}

    @Override // com.didi.drouter.store.IRouterProxy
    public Object newInstance(Context context) {
        return new PrivacyAgreementService();
    }

    /**
     * Every execute fails with RemoteMethodMatchException, whatever the arguments; sneakyThrow
     * never returns, the throw only satisfies the compiler.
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
