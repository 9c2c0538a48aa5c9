package app.login.adapter;

import app.renbedor.api.ChargerApi;

import kj.o_2;

/**
 * Async step that passes the ChargerApi to WifiSettingViewModel.requestApScanRetry.
 */
public final class ExportFunction implements o_2 {

    @Override
    public final Object apply(Object obj) {
        return WifiSettingViewModel.requestApScanRetry((ChargerApi) obj);
    }

}
