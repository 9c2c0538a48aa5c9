/*
 * Contract for device access in which every operation returns an RxJava stream, most of them
 * wrapping a BaseResponse. Six methods have no body, so every implementation must supply them;
 * each of the rest has a default, and an implementation overrides only what its device can do.
 * isSupportStartStopCharging is the one default that emits a success. Similar-looking methods such
 * as getElabelList and getElabels, or refreshDevices and updateDevices, have independent defaults,
 * so overriding one leaves its twin on its default.
 */
package app.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.renbedor.bean.ChargeConnectBean;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;
import com.velrotia.app.platform.cloud.bean.ElvoMexSunDeviceInfoBean;
import com.velrotia.app.platform.cloud.bean.SunshineResult;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;
import com.velrotia.app.platform.monitormanager.bean.BinMultiLevelDeviceCapabilityBean;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeParam;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeResult;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeTask;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeQueryParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.usermanager.bean.UserState;

import app.renbedor.api.UnsupportedResults;
import app.signal.model.SignalDefinition;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Default implementations report the operation as not supported.
public interface DeviceApi {
    public static final String DEFAULT_ZERO = "0";
    public static final int FLAG_FALSE = 0;
    public static final int FLAG_TRUE = 1;

    default Observable<BaseResponse<Integer>> addDevice(@Nullable Map<String, String> params) {
        // Defaults come from two helpers, ServiceErrors.errorResult("not support") and
        // UnsupportedResults.unsupported(). Switching a method between them may change what
        // callers receive.
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Void>> deleteDevices(Map<String, Object> params) {
        return UnsupportedResults.unsupported();
    }

    /**
     * The response is a single Boolean for the whole id list, not one per id.
     */
    default Observable<BaseResponse<Boolean>> checkDeviceExist(List<String> deviceIdList) {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<Boolean>> disconnect() {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<EsnInfo>> getEsnInfo(String esn) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * Emits a bare List<ElabelBean> with no BaseResponse, as getElabels does; each keeps its own
     * default, so an implementation supporting both must override both.
     */
    default Observable<List<ElabelBean>> getElabelList() {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<List<ChargeHostSignalInfo>>> getChargeHostSignalList(SignalDefinition chargeHostSignal) {
        return ServiceErrors.errorResult("not support");
    }

    Observable<BaseResponse<Device>> getDevice(@NonNull String devId);

    default Observable<BaseResponse<List<Device>>> getDeviceList() {
        return UnsupportedResults.unsupported();
    }

    /**
     * Declared with HashMap rather than Map, so an override must produce a HashMap.
     */
    default Observable<BaseResponse<HashMap<String, Device>>> getDeviceMap(String devId) {
        return ServiceErrors.errorResult("not support");
    }


    /**
     * This paged query wraps its list in BaseResponse. The getDevices(boolean) default below
     * emits a bare list, so callers handle the two differently.
     */
    Observable<BaseResponse<List<Device>>> getDevicesPage(@NonNull String devFatherId, int scope);

    /**
     * List form with a default; getDevicesByTypeId, one letter shorter and taking one id, has no
     * default and must be implemented.
     */
    default Observable<BaseResponse<List<Device>>> getDevicesByTypeIds(@NonNull List<String> devTypeId) {
        return UnsupportedResults.unsupported();
    }

    default Observable<List<Device>> getDevices(boolean simplified) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<Device>>> getAllDevices() {
        return UnsupportedResults.unsupported();
    }

    /**
     * A third type lookup that adds smuVersionCode; its default is separate from both
     * getDevicesByTypeId and getDevicesByTypeIds.
     */
    default Observable<BaseResponse<List<Device>>> getDevicesByType(String deviceTypeId, String smuVersionCode) {
        return ServiceErrors.errorResult("not support");
    }


    /**
     * Paged through PageData and filtered by an OtaDevUpgradeQueryParam; getUpgradeTaskList
     * returns a plain DeviceUpgradeTask list with its own default.
     */
    default Observable<BaseResponse<PageData<OtaDeviceUpgradeTask>>> getUpgradeTasks(OtaDevUpgradeQueryParam param) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<ProgressInfo>> getProgress() {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<List<DeviceUpgradeTask>>> getUpgradeTaskList() {
        return ServiceErrors.errorResult("not support");
    }


    Observable<BaseResponse<List<KpiGroup>>> getKpiGroupsByDevice(@NonNull String devId, @NonNull String signalSetType);

    /**
     * Abstract, while getKpiGroups below has a default, so implementing this method does not make
     * getKpiGroups work.
     */
    Observable<BaseResponse<List<KpiGroup>>> getAllKpiGroups();

    default Observable<BaseResponse<List<KpiGroup>>> getKpiGroups() {
        return ServiceErrors.errorResult("not support");
    }

    Observable<BaseResponse<List<Device>>> getDevicesByTypeId(@NonNull String devTypeId);

    default Observable<BaseResponse<String>> getVersion() {
        return UnsupportedResults.unsupported();
    }


    /**
     * isOnline and isConnected default separately; overriding one leaves the other on its default.
     */
    default Observable<BaseResponse<Boolean>> isOnline() {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<Boolean>> isConnected() {
        return UnsupportedResults.unsupported();
    }

    /**
     * Whether the device lets the app start and stop charging; a device that does not say so
     * does not.
     */
    default Observable<BaseResponse<Boolean>> isSupportStartStopCharging() {
        // Because this emits a success, a check on the response status passes, and callers must
        // read the Boolean itself to learn the answer.
        return Observable.just(BaseResponse.succeed(Boolean.FALSE));
    }

    /**
     * Returns ObservableSource rather than Observable, so callers must wrap it, for example with
     * Observable.wrap, before chaining Observable operators.
     */
    default ObservableSource<BaseResponse<String>> queryInfo(Map<String, Object> params) {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<ChargeConnectBean>> getChargeConnect() {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<Map<String, String>>> getParams() {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<Integer>> getCount() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<SunshineResult>> getSunshineResult(String esn) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<ElvoMexSunDeviceInfoBean>> getElvoMexSunDeviceInfo(String esn) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Boolean>> setConnectStatus(String connectStatus) {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<List<Device>>> refreshDevices(List<Device> list) {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<List<Device>>> refreshSlotDevice() {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<String>> getAlarmLevelRuleById(String ruleId) {
        return UnsupportedResults.unsupported();
    }

    /**
     * The result is a raw Map<String, Object> with no BaseResponse, so no response status reaches
     * the caller.
     */
    default Observable<Map<String, Object>> setSignalInfos(String equipId, List<LiveSignalInfo> sigInfoList) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<ChargeHostSignalInfo>>> setChargeHostSignals(List<ChargeHostSignalInfo> infoList) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * Single-signal form; getChargeHostSignalList, queryChargeHostSignals and getChargeHostSignals
     * are separate methods with their own defaults.
     */
    default Observable<BaseResponse<ChargeHostSignalInfo>> getChargeHostSignal(SignalDefinition chargeHostSignal) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<OtaDeviceUpgradeTask>>> cancelUpgradeTasks(List<OtaDeviceUpgradeTask> tasks) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<GunConfigBean>>> getGunConfigList() {
        return UnsupportedResults.unsupported();
    }

    /**
     * The declared type is a HashMap keyed by Integer, so an override must build a HashMap rather
     * than any Map.
     */
    default Observable<BaseResponse<HashMap<Integer, BinCapability>>> negotiate(List<BinCapability> capability) {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<List<String>>> startOtaUpgrade(OtaDevUpgradeParam otaDevUpgradeParam) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<DeviceUpgradeResult>>> upgradeDevices(@NonNull List<DeviceUpgradeParam> paramList) {
        return ServiceErrors.errorResult("not support");
    }


    /**
     * Same parameters and return type as negotiateMultiLevel below, yet each has its own default,
     * so overriding one does not cover the other.
     */
    default Observable<BaseResponse<HashMap<Integer, BinMultiLevelDeviceCapabilityBean>>> getMultiLevelCapability(
            String devId, List<BinMultiLevelDeviceCapabilityBean> capabilityList) {
        return UnsupportedResults.unsupported();
    }

    default Observable<BaseResponse<HashMap<Integer, BinMultiLevelDeviceCapabilityBean>>> negotiateMultiLevel(
            String devId, List<BinMultiLevelDeviceCapabilityBean> capabilityList) {
        return UnsupportedResults.unsupported();
    }


    default Observable<BaseResponse<PowerTopologyBean>> getPowerTopology() {
        return UnsupportedResults.unsupported();
    }

    /**
     * All four parameters are Strings, in the order equipId, sigId, equipName, sigName; a swapped
     * argument compiles without warning.
     */
    default Observable<BaseResponse<String>> renameSignal(
            String equipId, String sigId, String equipName, String sigName) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Boolean>> updateSignal(DeviceSignalGroup param) {
        return ServiceErrors.errorResult("not support");
    }


    default Observable<BaseResponse<Map<SignalDefinition, String>>> getSignalValues() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<ChargeHostSignalInfo>>> queryChargeHostSignals(List<SignalDefinition> infoList) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<ChargeHostSignalInfo>>> getChargeHostSignals(
            String devTypeId, List<SignalDefinition> signalList) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<List<ElabelBean>> getElabels() {
        return UnsupportedResults.unsupported();
    }

    /**
     * Same return type as getGunConfigList, and each has its own default.
     */
    default Observable<BaseResponse<List<GunConfigBean>>> getGunConfigs() {
        return UnsupportedResults.unsupported();
    }

    /**
     * Same signature as refreshDevices, with a separate default.
     */
    default Observable<BaseResponse<List<Device>>> updateDevices(List<Device> list) {
        return UnsupportedResults.unsupported();
    }

    /**
     * Abstract like getDevice, so every implementation must provide this stream.
     */
    Observable<BaseResponse<UserState>> getUserState();

}
