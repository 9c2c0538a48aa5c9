/*
 * RxJava Function that casts the resolved service to ChargerApi and returns
 * WifiSettingViewModel.requestApScanRetry for it.
 */
package app.login.adapter;

import app.renbedor.api.ChargerApi;

import io.reactivex.rxjava3.functions.Function;

public final class ExportFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return WifiSettingViewModel.requestApScanRetry((ChargerApi) obj);
    }

}
