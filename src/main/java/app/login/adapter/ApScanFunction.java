package app.login.adapter;

import app.renbedor.api.ChargerApi;

import kj.o_2;

public final class ApScanFunction implements o_2 {

    @Override
    public final Object apply(Object obj) {
        return WifiSettingViewModel.requestApScan((ChargerApi) obj);
    }

}
