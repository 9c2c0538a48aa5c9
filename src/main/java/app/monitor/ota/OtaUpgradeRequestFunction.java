/*
 * RxJava Function holding one OtaDevUpgradeParam; applied to a DeviceApi, it returns
 * startOtaUpgrade for it, and the param's flags decide whether the request runs now, runs at a set
 * time or cancels.
 */
package app.monitor.ota;

import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeParam;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class OtaUpgradeRequestFunction implements Function {
    public final OtaDevUpgradeParam param;

    public /* synthetic */ OtaUpgradeRequestFunction(OtaDevUpgradeParam otaDevUpgradeParam) {
        this.param = otaDevUpgradeParam;
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((DeviceApi) obj).startOtaUpgrade(this.param);
    }
}
