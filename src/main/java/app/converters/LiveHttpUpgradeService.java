/*
 * Reads a device's product family, product type and firmware over SignalService and returns them
 * in a ConnDeviceInfo stamped with the current time. queryOptions picks the query target, type
 * string and id list from FeatureUtils.isVersion30Legacy(), and queries again with 0x8001 after an
 * error or after empty data. It then passes the final signal list, with its matching id list, to
 * buildFirmwareInfo. Each id list must keep the order family, type, firmware, because
 * buildFirmwareInfo reads the ids by position.
 */
package app.converters;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import app.http.retrofit.HttpServiceConnector;
import data.entity.ConnDeviceInfo;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import battery.operation.RemoteOperations;
import app.opensite2.SizeTextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;

public class LiveHttpUpgradeService implements RemoteOperations {

    public static final String TAG = "LiveHttpUpgradeService";
    /**
     * SignalService is looked up anew for each query, and a single queryOptions call can issue up
     * to three queries.
     */
    public final HttpServiceConnector serviceConnector;

    public LiveHttpUpgradeService(HttpServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
    }

    /**
     * Queries the product family, product type and firmware signals. Falls back to the 0x8001 query when the
     * first query fails or returns no data.
     */
    @Override
    public Observable<ConnDeviceInfo> queryOptions() {
        // v2.0 signals: product family, product type, firmware
        List<Integer> v20SignalIds = new ArrayList<>();
        v20SignalIds.add(StringUtils.strToInt("0x1745"));
        v20SignalIds.add(StringUtils.strToInt("0x1746"));
        v20SignalIds.add(StringUtils.strToInt("0x1748"));

        // v3.0 signals: product family, product type, firmware
        List<Integer> v30SignalIds = new ArrayList<>();
        v30SignalIds.add(StringUtils.strToInt("0x19E5"));
        v30SignalIds.add(StringUtils.strToInt("0x19E7"));
        v30SignalIds.add(StringUtils.strToInt("0x1174"));

        // Legacy mode uses 0x8001, "1" and the v3.0 ids, so in that mode the error fallback and
        // the empty-data retry repeat this same query.
        int firmwareSignalId = FeatureUtils.isVersion30Legacy() ? StringUtils.strToInt("0x8001")
                : StringUtils.strToInt("0x2016");
        String convertDeviceType = FeatureUtils.isVersion30Legacy() ? "1" : "3816";
        List<Integer> signalIds = FeatureUtils.isVersion30Legacy() ? v30SignalIds : v20SignalIds;
        // Parsing matches against signalIds, or v30SignalIds for the v3.0 follow-up query; any other
        // ids are dropped.
        return serviceConnector.getService(SignalService.class).querySignalsByIds(firmwareSignalId,
            convertDeviceType, signalIds).timeout(8L, TimeUnit.SECONDS).onErrorResumeNext(it -> {
            // Only the first query carries the 8-second timeout. The fallback below has none, and
            // its errors end the returned Observable.
            AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(it,
                new StringBuilder("getQueryFirmwareInfo throwable: ")));
            // The query run after an error asks 0x8001 for the same ids, which parsing matches.
            return serviceConnector.getService(SignalService.class)
                .querySignalsByIds(StringUtils.strToInt("0x8001"), "1", signalIds);
        }).flatMap(response -> {
            List<SignalValue> signals = response.getData();
            AppLogger.info(TAG, SizeTextUtil.buildSizeText(signals,
                new StringBuilder("getQueryFirmwareInfo signalValues size: ")));
            // Empty data, from either the first query or the fallback, leads to one more 0x8001
            // query with the v3.0 ids under an 8-second timeout.
            if (signals.isEmpty()) {
                return serviceConnector.getService(SignalService.class)
                    .querySignalsByIds(StringUtils.strToInt("0x8001"), "1", v30SignalIds)
                    .timeout(8L, TimeUnit.SECONDS)
                    .onErrorResumeNext(throwable -> {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                            new StringBuilder("getQueryFirmwareInfo throwable1: ")));
                        // On failure the earlier empty response is re-emitted, so the caller gets
                        // a blank ConnDeviceInfo rather than an error.
                        return Observable.just(response);
                    })
                    .map(response1 -> buildFirmwareInfo(response1.getData(), v30SignalIds));
            }
            return Observable.just(buildFirmwareInfo(response.getData(), signalIds));
        });
    }

    /**
     * Matches each signal id against signalParam positions 0, 1 and 2. A non-empty list with fewer
     * than three ids throws IndexOutOfBoundsException. Unmatched ids are skipped, and a repeated
     * id keeps the last value. Example: with ids [A, B, C] and signals for B and C only,
     * productType and firmware are set and productFamily keeps its default.
     */
    public final ConnDeviceInfo buildFirmwareInfo(List<SignalValue> signalValues, List<Integer> signalParam) {
        String firmware;
        // An empty list yields a ConnDeviceInfo without connTime set, unlike the non-empty path.
        if (signalValues.isEmpty()) {
            AppLogger.error(TAG, "getQueryFirmwareInfo, the data is empty");
            return new ConnDeviceInfo();
        }
        ConnDeviceInfo connDeviceInfo = new ConnDeviceInfo();
        for (SignalValue signalValue : signalValues) {
            if (signalParam.get(0).intValue() == signalValue.id()) {
                connDeviceInfo.productFamily = signalToString(signalValue);
            }
            if (signalParam.get(1).intValue() == signalValue.id()) {
                connDeviceInfo.productType = signalToString(signalValue);
            }
            if (signalParam.get(2).intValue() == signalValue.id()) {
                // Firmware is kept as returned, without the signalToString filter that family and
                // type go through.
                firmware = signalValue.stringValue();
                connDeviceInfo.firmware = firmware;
            }
        }
        connDeviceInfo.connTime = System.currentTimeMillis();
        return connDeviceInfo;
    }

    /**
     * Values that StringUtils.isNASting accepts become an empty string.
     */
    public final String signalToString(SignalValue signalValue) {
        String result = signalValue.stringValue();
        return StringUtils.isNASting(result) ? "" : result;
    }
}
