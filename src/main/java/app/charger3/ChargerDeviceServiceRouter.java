/*
 * Implements ChargerApi by delegating to two implementations built together in the constructor.
 * Seven operations (prepareStartCharging, stopCharging, queryChargingRecord, obtainConfigFeature,
 * confirmPermissions, configFeature and getChargeRecord) ask getServiceImpl on each call, and it
 * picks the V2 service while BinCapabilityCache reports V2 support. Every other operation always
 * goes to ChargerDeviceBinService. Because the choice is made per call, a change in the cached
 * capability applies to the next routed call without rebuilding the router.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.AppointmentConfig;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceInfo;
import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;
import com.velrotia.app.platform.renbedor.bean.ChargingRecordItem;
import com.velrotia.app.platform.renbedor.bean.ChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.ChargingStopResponse;
import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;
import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.renbedor.bean.LockConfig;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.PrepareChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.bean.NextTripInfoBean;
import com.velrotia.app.platform.usermanager.bean.LoginUserInfoBean;

import java.util.List;
import java.util.Map;

import app.renbedor.api.ChargerApi;
import app.live.ServiceConnector;
import app.log.AppLogger;

import app.bin.BinCapabilityCache;
import io.reactivex.rxjava3.core.Observable;

/**
 * 充电设备服务路由，按是否支持V2版本选择实现
 */
public class ChargerDeviceServiceRouter implements ChargerApi {
    public static final String TAG = "ChargerDeviceBinAgentService";

    /**
     * The non-V2 implementation; it serves every unrouted operation, and the routed ones while V2
     * is unsupported.
     */
    public final ChargerApi binService;
    /**
     * The V2 implementation; it is used only for routed operations and only while the cache
     * reports V2 support.
     */
    public final ChargerApi v2Service;

    /**
     * Both implementations are built up front from the same connector, so both exist whether or
     * not V2 is ever selected.
     */
    public ChargerDeviceServiceRouter(ServiceConnector liveBinConnector) {
        binService = new ChargerDeviceBinService(liveBinConnector);
        v2Service = new ChargerDeviceBinServiceV2(liveBinConnector);
    }

    /**
     * Routed: preparing a start goes to whichever implementation getServiceImpl selects at the
     * moment of the call.
     */
    @Override
    public Observable<BaseResponse<PrepareChargingStartResponse>> prepareStartCharging(int chargeGunNumber, String orderNumber, String startReason) {
        return getServiceImpl().prepareStartCharging(chargeGunNumber, orderNumber, startReason);
    }

    /**
     * Not routed: starting always uses the non-V2 service, even when prepareStartCharging was
     * served by V2.
     */
    @Override
    public Observable<BaseResponse<ChargingStartResponse>> startCharging(int chargeGunNumber, String orderNumber, String startReason) {
        return binService.startCharging(chargeGunNumber, orderNumber, startReason);
    }

    /**
     * Routed like prepareStartCharging, while startCharging is not.
     */
    @Override
    public Observable<BaseResponse<ChargingStopResponse>> stopCharging(int chargeGunNumber, String orderNumber, String serialNumber) {
        return getServiceImpl().stopCharging(chargeGunNumber, orderNumber, serialNumber);
    }

    /**
     * Routed single-gun query; the list and recent-record queries below stay on the non-V2
     * service.
     */
    @Override
    public Observable<BaseResponse<ChargingStatusInfo>> queryChargingRecord(int chargeGunNumber) {
        return getServiceImpl().queryChargingRecord(chargeGunNumber);
    }

    @Override
    public Observable<BaseResponse<List<ChargingRecordItem>>> queryChargingRecords(int startIndex, int numbers) {
        return binService.queryChargingRecords(startIndex, numbers);
    }

    @Override
    public Observable<BaseResponse<Cmd4706SingleResponse>> getCmd4706Response() {
        return binService.getCmd4706Response();
    }

    @Override
    public Observable<BaseResponse<List<ChargingRecordItem>>> queryRecentRecords(int gunNumber, int count) {
        return binService.queryRecentRecords(gunNumber, count);
    }

    @Override
    public Observable<BaseResponse<DeviceTimeBean>> obtainDeviceTime() {
        return binService.obtainDeviceTime();
    }

    @Override
    public Observable<BaseResponse<Integer>> setDeviceTime(byte[] time, int timeZone) {
        return binService.setDeviceTime(time, timeZone);
    }

    @Override
    public Observable<BaseResponse<CheckDeviceResultBean>> checkDevice(long interval, long timeout) {
        return binService.checkDevice(interval, timeout);
    }

    /**
     * Reading and writing the config feature are both routed, so they reach the same
     * implementation as long as the cached capability does not change between them.
     */
    @Override
    public Observable<BaseResponse<ChargerConfigBean>> obtainConfigFeature(ChargerConfigBean featureBean) {
        return getServiceImpl().obtainConfigFeature(featureBean);
    }

    /**
     * Routed permission check; gunNum and startRole pass through unchanged.
     */
    @Override
    public Observable<BaseResponse<Integer>> confirmPermissions(int gunNum, int startRole) {
        return getServiceImpl().confirmPermissions(gunNum, startRole);
    }

    @Override
    public Observable<BaseResponse<Integer>> getChargeCount() {
        return binService.getChargeCount();
    }

    @Override
    public Observable<BaseResponse<LoginUserInfoBean>> obtainLatestLoginTime() {
        return binService.obtainLatestLoginTime();
    }

    @Override
    public Observable<BaseResponse<ChargerConfigBean>> configFeature(ChargerConfigBean featureBean) {
        return getServiceImpl().configFeature(featureBean);
    }

    @Override
    public Observable<BaseResponse<ChargerDeviceInfo>> getDeviceInfo() {
        return binService.getDeviceInfo();
    }

    @Override
    public Observable<BaseResponse<List<String>>> listDeviceSerials() {
        return binService.listDeviceSerials();
    }

    @Override
    public Observable<BaseResponse<Object>> wifiSetting(WifiBean wifiBean) {
        return binService.wifiSetting(wifiBean);
    }

    @Override
    public Observable<BaseResponse<WifiResultBean>> scanWifi(ChargerWifiMode wifiMode) {
        return binService.scanWifi(wifiMode);
    }

    @Override
    public Observable<BaseResponse<ChargingRecordItem>> getLatestChargingRecord() {
        return binService.getLatestChargingRecord();
    }

    @Override
    public Observable<BaseResponse<Integer>> setChargeSchedule(int chargeGunNumber, int chargingSwitch, String startTime, String endTime, int ruler) {
        return binService.setChargeSchedule(chargeGunNumber, chargingSwitch, startTime, endTime, ruler);
    }

    @Override
    public Observable<BaseResponse<NextTripInfoBean>> getNextTipInfo() {
        return binService.getNextTipInfo();
    }

    @Override
    public Observable<BaseResponse<AppointmentConfig>> getAppointmentConfig(int chargeGunNumber) {
        return binService.getAppointmentConfig(chargeGunNumber);
    }

    @Override
    public Observable<BaseResponse<Integer>> setChargingSwitch(int chargeGunNumber, int chargingSwitch) {
        return binService.setChargingSwitch(chargeGunNumber, chargingSwitch);
    }

    @Override
    public Observable<BaseResponse<Integer>> setChargeOrder(int gunNumber, int chargeSwitch, String start, String end) {
        return binService.setChargeOrder(gunNumber, chargeSwitch, start, end);
    }

    @Override
    public Observable<BaseResponse<Integer>> setMaxPower(String maxPower) {
        return binService.setMaxPower(maxPower);
    }

    @Override
    public Observable<BaseResponse<LockConfig>> getLockConfig(int chargeGunNumber) {
        return binService.getLockConfig(chargeGunNumber);
    }

    /**
     * Routed: the param map is handed unchanged to the selected implementation.
     */
    @Override
    public Observable<BaseResponse<MonthRecordPageBean>> getChargeRecord(Map<String, Object> param) {
        return getServiceImpl().getChargeRecord(param);
    }

    /**
     * Reads the cache and logs the answer on every call, returning v2Service when V2 is supported
     * and binService otherwise; the result is never null, since both final fields are set in the
     * constructor.
     */
    public final ChargerApi getServiceImpl() {
        boolean isSupportV2Version = BinCapabilityCache.isVersion2Supported();
        AppLogger.info(TAG, "getServiceImpl isSupportV2Version = " + isSupportV2Version);
        if (isSupportV2Version) {
            return v2Service;
        }
        return binService;
    }

}
