package app.service.registry;

import android.content.Context;

import com.huawei.digitalpower.app.bi.helper.HiAnalyticsInitHelper;

import component.ComponentFactory;

/**
 * Creates a new helper instance on every call; the context is not used.
 */
public class HiAnalyticsInitHelperProvider implements ComponentFactory {
    public HiAnalyticsInitHelperProvider() {}

    @Override // component.ComponentFactory
    public Object create(Context context) {
        return new HiAnalyticsInitHelper();
    }

    /**
     * Every invoke fails with InvokeException, whatever the arguments; sneakyThrow never returns,
     * the throw only satisfies the compiler.
     */
    @Override // component.ComponentFactory
    public Object invoke(Object obj, String str, Object[] objArr) {
        throw sneakyThrow(new ComponentFactory.InvokeException(0));
    }

    public HiAnalyticsInitHelperProvider(int i) {}

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
