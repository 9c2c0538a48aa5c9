/*
 * RxJava Function that hands a ChargerControlApi to LoginViewModel.querySchedulingScenario and
 * emits that call's result as the mapped value.
 */
package app.login.adapters;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceInfoFunction implements Function {
    public DeviceInfoFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LoginViewModel.querySchedulingScenario((ChargerControlApi) obj);
    }
}
