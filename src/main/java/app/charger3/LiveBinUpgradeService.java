/*
 * Reads firmware upgrade details from the bin signal API and reports them as one ConnDeviceInfo
 * emitted by an Observable. The API call runs synchronously when queryOptions is invoked, not at
 * subscription, and only the first returned row is read.
 */
package app.charger3;

import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import data.entity.ConnDeviceInfo;
import app.live.ServiceConnector;
import app.log.AppLogger;
import battery.operation.RemoteOperations;

public class LiveBinUpgradeService implements RemoteOperations {
    public static final String SERVICE_NAME = "LiveBinUpgradeService";
    public final BinSignalServiceApi binSignalApi;

    public LiveBinUpgradeService(ServiceConnector liveBinServiceConnector) {
        this.binSignalApi = liveBinServiceConnector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    @Override // battery.operation.RemoteOperations
    public Observable<ConnDeviceInfo> queryOptions() {
        List<LinkedHashMap<String, String>> liveDatas = this.binSignalApi.getSignalUpgrade();
        // A null or empty result still emits a single default ConnDeviceInfo instead of an error,
        // so a subscriber gets one item either way.
        if (liveDatas == null || liveDatas.isEmpty()) {
            AppLogger.info(SERVICE_NAME, "getQueryFirmwareInfo, the data is null");
            return Observable.just(new ConnDeviceInfo());
        }
        LinkedHashMap<String, String> liveMap = liveDatas.get(0);
        ConnDeviceInfo info = new ConnDeviceInfo();
        // Keys other than productFamily, productType and firmware are ignored.
        for (Map.Entry<String, String> entry : liveMap.entrySet()) {
            if ("productFamily".equals(entry.getKey())) {
                info.productFamily = entry.getValue();
            } else if ("productType".equals(entry.getKey())) {
                info.productType = entry.getValue();
            } else if ("firmware".equals(entry.getKey())) {
                info.firmware = entry.getValue();
            }
            // connTime is set again for every entry, so it ends with the time of the last entry
            // processed; a first row with no entries leaves it untouched.
            info.connTime = System.currentTimeMillis();
        }
        return Observable.just(info);
    }
}
