/*
 * Implements ChargerApi for a Modbus connector and picks a path on each call by asking
 * BinCapabilityCache whether version 2 is supported. On version 2, most calls go to
 * ChargerDeviceBinServiceV2. Stop-charging on version 2 instead calls binChargeApi.stopChargingV2
 * directly. Otherwise the proxied BinChargeServiceApi is called, with serial strings hex-encoded
 * first. Charge records always go to the ModbusRecordDownloader singleton. Next-trip data is read
 * as three signals of the "0xb20a" device through ChargerSignalAdapter, and parseNextTripInfo
 * turns the reply into a NextTripInfoBean.
 */
package app.charger2;

import app.bin.BinCapabilityCache;
import app.charger3.ChargerDeviceBinServiceV2;
import app.renbedor.api.ChargerApi;
import app.electricity.meter.ListSupplier;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.ChargingStopResponse;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.PrepareChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.StopChargeV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.bean.NextTripInfoBean;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 充电服务的 Modbus 实现，用于处理与充电相关的操作。
 * 提供了启动充电、停止充电、确认权限、获取充电记录、获取下次出行信息等功能。
 * 支持 V2 能力时委托给 cloudAdapter，返回结果封装在BaseResponse中，以Observable形式提供。
 *
 */
public class ModbusChargerService implements ChargerApi {
    public static final String TAG = "ChargerDeviceModbusAdapterService";

    public final BinChargeServiceApi binChargeApi;

    public final ChargerSignalAdapter connectorAdapter;

    public final ChargerDeviceBinServiceV2 cloudAdapter;

    public final Device chargerDevice;

    /**
     * binChargeApi must be assigned before cloudAdapter, because the version 2 adapter wraps that
     * same proxy.
     */
    public ModbusChargerService(ModbusTransformConnector connector) {
        this.binChargeApi = connector.getTransformManager().createProxy(BinChargeServiceApi.class);
        this.cloudAdapter = new ChargerDeviceBinServiceV2(binChargeApi);
        this.connectorAdapter = new ChargerSignalAdapter(connector);
        // Stays null if the connector has no "0xb20a" device, and getNextTipInfo checks for that
        // before use.
        chargerDevice = connector.getDevices().get("0xb20a");
    }

    @Override
    public Observable<BaseResponse<ChargerConfigBean>> configFeature(ChargerConfigBean configBean) {
        // The capability is read again on every call rather than stored, so one instance follows
        // any change in the cache.
        if (BinCapabilityCache.isVersion2Supported()) {
            return cloudAdapter.configFeature(configBean);
        }
        return binChargeApi.configFeature(configBean);
    }

    @Override
    public Observable<BaseResponse<ChargerConfigBean>> obtainConfigFeature(ChargerConfigBean configBean) {
        if (BinCapabilityCache.isVersion2Supported()) {
            return cloudAdapter.obtainConfigFeature(configBean);
        }
        return binChargeApi.obtainConfigFeature(configBean);
    }

    @Override
    public Observable<BaseResponse<PrepareChargingStartResponse>> prepareStartCharging(int chargeGunNumber, String orderSerial, String role) {
        // An unparseable role becomes -1. The check comes before the version branch, so the
        // version 2 path also rejects "abc" or "-3" with an error Observable.
        int parsedRole = Kits.parseInt(role, -1);
        if (parsedRole < 0) {
            return Observable.error(new IllegalArgumentException("Illegal Argument:start reason:" + role));
        }
        if (BinCapabilityCache.isVersion2Supported()) {
            return cloudAdapter.prepareStartCharging(chargeGunNumber, orderSerial, role);
        }
        // fromCallable defers the blocking proxy call until subscription. onErrorReturn turns a
        // failure into a normal item built by ErrorMapper, so the stream does not end with an
        // error.
        return Observable.fromCallable(() -> binChargeApi.prepareStartCharging(chargeGunNumber, StringUtils.str2HexStr(orderSerial), parsedRole))
                .onErrorReturn(new ErrorMapper());
    }

    /**
     * Fallback reply for a failed prepare-start: the result is set to 1 and the response carries
     * code 1000 with a fixed message. The cause is only logged.
     */
    public static BaseResponse<PrepareChargingStartResponse> buildPrepareStartErrorResponse(Throwable throwable) {
        AppLogger.error(TAG, "prepareStartCharging failed:" + throwable.getMessage());
        PrepareChargingStartResponse response = new PrepareChargingStartResponse();
        response.setResult(1);
        return new BaseResponse<>(1000, "Device is no response.", response);
    }

    @Override
    public Observable<BaseResponse<ChargingStatusInfo>> queryChargingRecord(int chargeGunNumber) {
        if (BinCapabilityCache.isVersion2Supported()) {
            return cloudAdapter.queryChargingRecord(chargeGunNumber);
        }
        return binChargeApi.queryChargingRecord(chargeGunNumber);
    }


    @Override
    public Observable<BaseResponse<ChargingStopResponse>> stopCharging(int chargeGunNumber,
                                                                 String startExSerialNumber,
                                                                 String chargeSerialNumber) {
        // Serials are passed as given here, while the version 1 branch hex-encodes them.
        if (BinCapabilityCache.isVersion2Supported()) {
            StopChargeV2Bean stopChargeV2Bean = new StopChargeV2Bean();
            stopChargeV2Bean.setGunNumber(chargeGunNumber);
            stopChargeV2Bean.setOrderSerial(startExSerialNumber);
            stopChargeV2Bean.setChargeSerial(chargeSerialNumber);
            return binChargeApi.stopChargingV2(stopChargeV2Bean).map(new ResponseMapper());
        }
        // The body runs on each subscription, on the subscriber's thread. Thread.sleep blocks that
        // thread for one second. If the sleep is interrupted, the exception thrown from the create
        // lambda reaches the subscriber as onError.
        return Observable.create(em -> {
            binChargeApi.stopCharging(chargeGunNumber, StringUtils.str2HexStr(startExSerialNumber),
                    StringUtils.str2HexStr(chargeSerialNumber));
            // 停止充电发送报文后，等待1000毫秒再返回停止成功
            AppLogger.info(TAG, "stopCharging,V1,message send, start wait");
            Thread.sleep(1000);
            AppLogger.info(TAG, "stopCharging,after 1000ms ,set stop success");
            // Success is assumed after the wait; no device reply is read on this path.
            em.onNext(new BaseResponse<>(new ChargingStopResponse()));
            em.onComplete();
        });
    }

    @Override
    public Observable<BaseResponse<Integer>> confirmPermissions(int chargeGunNumber, int chargingMode) {
        if (BinCapabilityCache.isVersion2Supported()) {
            return cloudAdapter.confirmPermissions(chargeGunNumber, chargingMode);
        }
        return binChargeApi.confirmPermission(chargeGunNumber, chargingMode);
    }

    @Override
    public Observable<BaseResponse<MonthRecordPageBean>> getChargeRecord(Map<String, Object> queryRecordMap) {
        // No capability check: all record queries go through the downloader singleton.
        return ModbusRecordDownloader.getInstance().queryMonthRecords(queryRecordMap);
    }

    @Override
    public Observable<BaseResponse<NextTripInfoBean>> getNextTipInfo() {
        if (chargerDevice == null) {
            AppLogger.error(TAG, "getNextTipInfo:device not found");
            return Observable.error(new IllegalArgumentException("error device"));
        }
        ArrayList<BinSignalParam> params = new ArrayList<>();
        BinSignalParam param = new BinSignalParam();
        param.devId = chargerDevice.getDeviceId();
        ArrayList<String> sigIds = new ArrayList<>();
        // The three IDs 4612, 4614 and 4615 are sent as hex strings. parseNextTripInfo reads its
        // map with the same conversions, so the IDs must stay in step in both places.
        sigIds.add(StringUtils2.intToHexString(4612));
        sigIds.add(StringUtils2.intToHexString(4614));
        sigIds.add(StringUtils2.intToHexString(4615));
        param.sigIds = sigIds;
        params.add(param);
        return connectorAdapter.queryTableData(new ListSupplier(params)).map(new ResponseMapperX());
    }

    /**
     * The device response is ignored; any reply maps to an empty ChargingStopResponse.
     */
    public static BaseResponse<ChargingStopResponse> buildStopChargingResponse(BaseResponse<?> response) {
        ChargingStopResponse stopResponse = new ChargingStopResponse();
        AppLogger.info(TAG, "stopCharging,V2,device response, set stop OK");
        return new BaseResponse<>(stopResponse);
    }

    public static BaseResponse<NextTripInfoBean> parseNextTripInfo(BaseResponse<?> response) {
        // Expects the data to be a List whose first element is a LinkedHashMap keyed by hex signal
        // ID. An empty list or another type throws here.
        LinkedHashMap dataMap = (LinkedHashMap) ((List) response.getData()).get(0);
        String supportNextTripString = (String) dataMap.get(StringUtils2.intToHexString(4612));
        String nextTripTime = (String) dataMap.get(StringUtils2.intToHexString(4614));
        String expectEnergy = (String) dataMap.get(StringUtils2.intToHexString(4615));
        NextTripInfoBean nextTripInfoBean = new NextTripInfoBean();
        // 构建下次出行信息
        nextTripInfoBean.setSupportNextTrip("2".equals(supportNextTripString));
        nextTripInfoBean.setNextTripTime(nextTripTime);
        nextTripInfoBean.setChargingEnergy(Kits.strToFloat(expectEnergy));
        return new BaseResponse<>(nextTripInfoBean);
    }
}
