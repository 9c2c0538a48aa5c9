/*
 * RxJava flatMap step that casts the resolved service to ChargerApi and returns
 * WifiSettingViewModel.requestApScan for it.
 */
package app.login.adapter;

import app.renbedor.api.ChargerApi;

import io.reactivex.rxjava3.functions.Function;

public final class ApScanFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return WifiSettingViewModel.requestApScan((ChargerApi) obj);
    }

}
