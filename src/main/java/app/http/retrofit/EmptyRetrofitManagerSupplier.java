package app.http.retrofit;

import java.util.function.Supplier;

/**
 * EmptyRetrofitManager Supplier
 *
 */
public final class EmptyRetrofitManagerSupplier implements Supplier {
    /**
     * 获取 EmptyRetrofitManager 的实例
     *
     * @return EmptyRetrofitManager 实例
     */
    @Override
    public final Object get() {
        // Returns a new instance on each call, so nothing is shared between connectors.
        return new EmptyRetrofitManager();
    }
}
