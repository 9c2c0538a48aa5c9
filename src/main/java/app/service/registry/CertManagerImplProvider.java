package app.service.registry;

import android.content.Context;

import com.huawei.digitalpower.comp.cert.CertManagerImpl;

import component.ComponentFactory;

/**
 * Creates a new CertManagerImpl on every call; the context is not used.
 */
public class CertManagerImplProvider implements ComponentFactory {
    public CertManagerImplProvider() {}

    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new CertManagerImpl();
    }

    /**
     * Every invoke fails with InvokeException, whatever the arguments; sneakyThrow never returns,
     * the throw only satisfies the compiler.
     */
    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        throw sneakyThrow(new ComponentFactory.InvokeException(0));
    }

    public CertManagerImplProvider(int i) {}

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
