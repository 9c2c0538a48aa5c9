package app.service.registry;

import android.content.Context;

import com.huawei.digitalpower.app.bi.utils.AnalyticsImpl;

import component.ComponentFactory;

/**
 * Creates a new AnalyticsImpl on every call; the context is not used.
 */
public class AnalyticsImplProvider implements ComponentFactory {
    public AnalyticsImplProvider() {}

    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new AnalyticsImpl();
    }

    /**
     * Every invoke fails with InvokeException, whatever the arguments; sneakyThrow never returns,
     * the throw only satisfies the compiler.
     */
    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        throw sneakyThrow(new ComponentFactory.InvokeException(0));
    }

    public AnalyticsImplProvider(int i) {}

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
