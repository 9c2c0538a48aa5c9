/*
 * RxJava function that casts each input to DeviceApi and returns
 * BatteryTestViewModel.queryBatteryTest's result for it.
 */
package app.battery;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * 将 DeviceApi 映射为电池测试查询结果的函数类。
 */
final class DeviceStatusMapper implements Function {
    @Override
    public final Object apply(Object deviceApi) throws Throwable {
        return BatteryTestViewModel.queryBatteryTest((DeviceApi) deviceApi);
    }
}
