/*
 * Identical in behavior to OtaUpgradeRequestFunction: it holds one OtaDevUpgradeParam and, applied
 * to a DeviceApi, returns startOtaUpgrade for it, shaped by the param's executeNow, startTime and
 * cancel fields.
 */
package app.monitor.ota;

import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeParam;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class OtaUpgradeStartFunction implements Function {
    public final OtaDevUpgradeParam param;

    public /* synthetic */ OtaUpgradeStartFunction(OtaDevUpgradeParam otaDevUpgradeParam) {
        this.param = otaDevUpgradeParam;
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((DeviceApi) obj).startOtaUpgrade(this.param);
    }
}
