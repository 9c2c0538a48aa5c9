/*
 * RxJava Function holding a query parameter fixed at construction; applied to a DeviceApi, it
 * returns getUpgradeTasks for that parameter, the same call fetchTaskPage makes through a lambda.
 */
package app.monitor.ota;

import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeQueryParam;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class OtaQueryFunction implements Function {
    public final OtaDevUpgradeQueryParam queryParam;

    public /* synthetic */ OtaQueryFunction(OtaDevUpgradeQueryParam otaDevUpgradeQueryParam) {
        this.queryParam = otaDevUpgradeQueryParam;
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((DeviceApi) obj).getUpgradeTasks(this.queryParam);
    }
}
