package app.service.registry;

import android.content.Context;

import app.privacy.PrivacyAgreementService;

import component.ComponentFactory;

/**
 * Creates a new PrivacyAgreementService on every call; the context is not used.
 */
public class PrivacyAgreementServiceProvider implements ComponentFactory {
    public PrivacyAgreementServiceProvider() {}

    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new PrivacyAgreementService();
    }

    /**
     * Every invoke fails with InvokeException, whatever the arguments; sneakyThrow never returns,
     * the throw only satisfies the compiler.
     */
    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        throw sneakyThrow(new ComponentFactory.InvokeException(0));
    }

    public PrivacyAgreementServiceProvider(int i) {}

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
