/*
 * Serves device, KPI and OTA requests without a network round trip: each answering method wraps a
 * value built on the spot in Observable.just, which emits that one response and then completes.
 * The class holds no fields, so calls share no state and may come in any order. Only
 * getMonitorSamplingSignal and verifyRegisterInfo read their map argument, taking the "dn" and
 * "esn" keys. Only the former touches a resource, parsing it through JsonUtil with the type
 * reference declared at the bottom of the class.
 */
package app.account.api;

import androidx.annotation.NonNull;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.cloud.bean.ElvoMexSunDeviceInfoBean;
import com.velrotia.app.platform.cloud.bean.SunshineResult;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeParam;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeResult;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeTask;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeviceKpiResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexEsnInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexOtaDeviceUpgradeTask;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexQueryOtaDevUpgradeTaskResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexRegisterInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.NetetcoDeviceInfo;

import app.auth.api.OtaApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * OtaApi implementation that answers from fixed values or a bundled JSON resource instead of a
 * remote call. Only getMonitorSamplingSignal, updateCloudDevice, deleteDevices and verifyRegisterInfo
 * build a response; the other overrides return null.
 */
public class ElvoMexDeviceService implements OtaApi {

    /**
     * Takes no dependencies; every response is created fresh inside each call rather than held by
     * the instance.
     */
    public ElvoMexDeviceService() {}

    @Override
    public Observable<BaseResponse<ElvomexDeviceKpiResult>> getMonitorSamplingSignal(Map<String, Object> params) {
        // The cast assumes the "dn" value is a String, and any other type there throws
        // ClassCastException; an absent key gives null, which reaches Kits.isEmptySting before any
        // method is called on it.
        String dnId = (String) params.get("dn");
        // UPS devices get their KPI signals from a bundled JSON resource
        if (!Kits.isEmptySting(dnId) && dnId.contains("UPS")) {
            // The type reference carries the full generic type, so the parsed JSON comes back as
            // BaseResponse<ElvomexDeviceKpiResult> rather than a raw map.
            BaseResponse<ElvomexDeviceKpiResult> baseResponse = JsonUtil.jsonToObject(new KpiResultTypeReference(),
                    ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_kpiSignal_ups"));
            // The parsed response goes out as is, with whatever code and data the resource holds;
            // the match is case-sensitive, so a dn of "NE=UPS01" lands here but "ne=ups01" does
            // not.
            return Observable.just(baseResponse);
        }
        // Any dn that fails the check above gets a BaseResponse.succeed with null data, so callers
        // see no KPI signals rather than an error.
        return Observable.just(BaseResponse.succeed(null));
    }

    @Override
    public Observable<BaseResponse<ElvomexDeviceKpiResult>> getSamplingSignal(Map<String, Object> map) {
        // Returns no Observable at all, unlike getMonitorSamplingSignal, so a caller chaining
        // operators on the result hits a NullPointerException.
        return null;
    }

    @Override
    public Observable<BaseResponse<NetetcoDeviceInfo>> getDeviceList(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<ElvomexOtaDeviceUpgradeTask>>> getUpgradeTasks(List<String> dnIdList) {
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvomexRegisterInfo>> searchRegisterInfo(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Void>> updateCloudDevice(Map<String, Object> params) {
        // Ignores params entirely: any map, even an empty one, yields the same null-data response,
        // and nothing is stored.
        return Observable.just(BaseResponse.succeed(null));
    }

    @Override
    public Observable<BaseResponse<String>> deleteCloudDevice(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> queryInfo(Map<String, Object> params) {
        return null;
    }

    /**
     * Reports success without reading params, like updateCloudDevice.
     */
    @Override
    public Observable<BaseResponse<Void>> deleteDevices(Map<String, Object> params) {
        return Observable.just(BaseResponse.succeed(null));
    }

    @Override
    public Observable<BaseResponse<List<String>>> updateUpgradeTasks(List<String> dnIds, Map<String, Object> otherParams) {
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvomexEsnInfo>> verifyRegisterInfo(Map<String, Object> map) {
        // An absent "esn" key leaves esn null, and that null is placed in the result unchanged.
        String esn = (String) map.get("esn");
        ElvomexEsnInfo info = new ElvomexEsnInfo();
        info.setEsn(esn);
        // Every serial number is reported as existing, so checks that depend on this flag always
        // pass here.
        info.setExist(true);
        return Observable.just(BaseResponse.succeed(info));
    }

    @Override
    public Observable<BaseResponse<ElvoMexSunDeviceInfoBean>> verifySunshineDeviceInfo(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<ElvomexOtaDeviceUpgradeTask>>> getWaitConfirmUpgradeTasks() {
        return null;
    }

    @Override
    public Observable<ElvomexQueryOtaDevUpgradeTaskResult> getOtaTasks(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<SunshineResult> checkSunshine(String esn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DeviceUpgradeTask>>> getDeviceUpgradeTasks() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<DeviceUpgradeResult>>> confirmDeviceUpgradeTasks(
            @NonNull List<DeviceUpgradeParam> paramList) {
        return null;
    }

    /**
     * Subclassing keeps BaseResponse<ElvomexDeviceKpiResult> in the class signature, which type
     * erasure would otherwise drop before JSON parsing.
     */
    public static class KpiResultTypeReference extends BaseTypeReference<BaseResponse<ElvomexDeviceKpiResult>> {
        public KpiResultTypeReference() {}
    }
}
