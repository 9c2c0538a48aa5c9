/*
 * Wraps a LiBatteryViewModel query as an RxJava function: the constructor fixes the key and two
 * flags, and each apply call reruns checkActivateGyroscope with them.
 */
package app.battery;

import io.reactivex.rxjava3.functions.Function;

public final class BatteryQueryFunction implements Function {
    public final LiBatteryViewModel service;
    public final String queryKey;
    public final boolean includeHistory;
    public final boolean forceRefresh;

    public BatteryQueryFunction(LiBatteryViewModel service, String queryKey, boolean includeHistory, boolean forceRefresh) {
        // 字段赋值，保存构造时传入的参数
        this.service = service;
        this.queryKey = queryKey;
        this.includeHistory = includeHistory;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object apply(Object tick) throws Throwable {
        // The tick argument is ignored, so every emission repeats the identical call.
        return service.checkActivateGyroscope(queryKey, includeHistory, forceRefresh);
    }
}
