/*
 * Declares the open-site service operations as RxJava Observables. Nearly all of them have default
 * bodies that report the call as unsupported, through ServiceErrors.errorResult, Observable.error,
 * or a response with code -1. queryGuideConfig is the one default that does real work. It resolves
 * a CloudService from ServiceFacade's connector and zips that service's server-info and time
 * streams. GuideConfigCombiner then passes each pair to buildGuideConfig, which copies the fields
 * into one GuideOpenSiteConfigInfo. Implementations override the operations they support and
 * inherit the failing defaults for the rest.
 */
package app.opensite;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cloud.CloudService;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.platform.configmanager.bean.GroupNetDeviceInfo;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSignalBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationCoreRespBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.monitormanager.Device;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import retrofit2.Response;

import app.inspection.AccessSettingItem;
import app.inspection.InspectionInfo;
import app.inspection.SensorSettingItem;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import io.reactivex.rxjava3.core.Observable;

public interface OpenSiteService {
    /**
     * Asks the connector for its CloudService instance; queryGuideConfig treats a null result as
     * no service available.
     */
    static CloudService lookupService(ServiceConnector connector) {
        return connector.getService(CloudService.class);
    }

    /**
     * Delegates straight to lookupService with no added check, so a null from the connector comes
     * back as null.
     */
    static CloudService requireService(ServiceConnector connector) {
        return lookupService(connector);
    }

    // Merges the server info and time info responses into the open-site guide settings.
    static BaseResponse buildGuideConfig(BaseResponse account, BaseResponse time) throws Throwable {
        GuideOpenSiteConfigInfo info = new GuideOpenSiteConfigInfo();
        // Each half is applied only when its response carries data, so a null payload leaves the
        // matching fields at GuideOpenSiteConfigInfo's defaults instead of throwing.
        if (account.getData() != null) {
            // The cast expects a ServerInfo payload; any other type throws ClassCastException,
            // which combineResponses passes on unchanged.
            ServerInfo server = (ServerInfo) account.getData();
            info.setSiteName(server.getServerName());
            info.setSupportGps(server.isSupportGps());
            // The pair holds longitude in first and latitude in second; a missing pair skips both
            // setters, while a null half becomes an empty string.
            Pair location = server.getLocation();
            if (location != null) {
                info.setLongitude(Optional.ofNullable((String) location.first).orElse(""));
                info.setLatitude(Optional.ofNullable((String) location.second).orElse(""));
            }
        }
        if (time.getData() != null) {
            TimeInfo t = (TimeInfo) time.getData();
            // Any nonzero dstEnable counts as on, e.g. 1 and 2 both give true and only 0 gives
            // false.
            info.setDstEnable(t.getDstEnable() != 0);
            info.setTime(t.getCurrentTime());
            info.setTimeZone(t.getTimeZone());
            info.setTimeZone(t.getTimeZone());
            info.setTimeZoneList(t.getTimeZoneList());
        }
        // Always wraps the info, even when neither input had data, so the caller gets a response
        // around a default-filled info rather than a failure.
        return new BaseResponse<>(info);
    }

    /**
     * Variant of buildGuideConfig without a throws clause: any Throwable raised inside is rethrown
     * as the same object through rethrow.
     */
    static BaseResponse combineResponses(BaseResponse account, BaseResponse time) {
        try {
            return buildGuideConfig(account, time);
        } catch (Throwable t) {
            // rethrow throws t itself and never returns; the outer throw only lets this branch end
            // without a return value.
            throw rethrow(t);
        }
    }

    default Observable<BaseResponse<List<AccessSettingItem>>> queryLockInfos() {
        // Default for an unsupported operation: the stream errors with this message, and
        // implementations that support lock queries override the method.
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Boolean>> saveGuideConfig(GuideOpenSiteConfigInfo siteInfo) {
        // Unlike most defaults, this one errors with a bare Throwable that carries no message.
        return Observable.error(new Throwable());
    }

    default Observable<BaseResponse<List<AlarmSettingItem>>> queryAlarmSettings(@NonNull String deviceTypeId, String deviceId) {
        // Rather than erroring, this default emits one response with code -1, so subscribers must
        // check the code to notice the failure.
        BaseResponse<List<AlarmSettingItem>> response = new BaseResponse<>();
        response.setCode(-1);
        return Observable.just(response);
    }

    default Observable<BaseResponse<List<SensorSettingItem>>> queryUnitInfos(List<ImportedConfigFileInfo.UnitInfo> unitInfoList) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Boolean>> saveAlarmSetting(AlarmSettingItem settingItem) {
        // Same code -1 response pattern as queryAlarmSettings: the stream completes normally and
        // the failure is only in the code.
        BaseResponse<Boolean> response = new BaseResponse<>();
        response.setCode(-1);
        return Observable.just(response);
    }

    default Observable<BaseResponse<List<AccessSettingItem>>> setLockInfo(AccessSettingItem lockInfo) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<String> getToken() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Boolean>> setOpenSite(boolean toOpen) {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<Response<String>> registerSite(String siteName, int sce, String token) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<InspectionInfo>>> queryCoreInfos() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<InspectionInfo>>> queryMobileDataInfo() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<ImportedConfigFileInfo>> importConfigFile(boolean isOpenSite) {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<List<OpenSiteSignalBean>> querySignals() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Boolean>> exportConfig(String path, boolean isOpenSite) {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<OpenSiteStationRespBean>> queryStationStatus() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Integer>> countSignals() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<ICommonSettingData>>> querySettingsStrings(Map<String, String> param) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Integer>> queryDeviceCount() {
        return ServiceErrors.errorResult("no support");
    }

    default Observable<BaseResponse<Boolean>> checkHttpSupport() {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<List<VersionInfo>>> queryVersions(@NonNull String type) {
        return ServiceErrors.errorResult("not support this interface");
    }

    default Observable<BaseResponse<List<OpenSiteTypeInfo>>> queryOpenSiteTypes() {
        return ServiceErrors.errorResult("not support.");
    }

    default Observable<BaseResponse<List<OpenSiteParamBean>>> queryParams(@NonNull OpenSiteParamBean requestBean) {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<List<String>>> queryDeviceTypes() {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<List<Device>>> getDeviceList(@Nullable String deviceTypeId, @NonNull String smuVersionCode) {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<List<GroupNetDeviceInfo>>> queryGroupNetDevices() {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<List<OpenSiteConfigSigDevInfo>>> queryConfigSigDevices(@NonNull String smuVersionCode) {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<ImportedConfigFileInfo>> importConfigPath(boolean isOpenSite, String path) {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<String>> queryUpdateSuggestion(String firstArg, String secondArg) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<GuideOpenSiteConfigInfo>> queryGuideConfig() {
        // The connector is mapped through ServiceLookup inside an Optional chain, so a null
        // connector and a null service both end as null here.
        CloudService service = (CloudService) Optional.ofNullable(ServiceFacade.getConnector()).map(new ServiceLookup()).orElse(null);
        // Without a service the stream emits one BaseResponse.fail() instead of erroring. With
        // one, zip pairs one item from each source, completes when the shorter source completes,
        // and errors if either source errors.
        return service == null
            ? Observable.just(BaseResponse.fail())
            : Observable.zip(service.getServerInfo(false), service.getTime(), new GuideConfigCombiner());
    }

    default Observable<BaseResponse<Boolean>> isConfigFileExist() {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<Boolean>> checkOpenSiteStatus() {
        return ServiceErrors.errorResult("Supports http only.");
    }

    default Observable<BaseResponse<OpenSiteStationRespBean>> getDeviceSelfCheckStatus(int type, int subType) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<ICommonSettingData>>> queryCommonSettings() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<ICommonSettingData>>> queryCommonSettingsAll() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<IpdConfigInfo>>> queryIpdConfig(int type) {
        // Errors with UnsupportedOperationException directly instead of going through
        // ServiceErrors, so subscribers see a different exception type here.
        return Observable.error(new UnsupportedOperationException("not supported."));
    }

    default Observable<BaseResponse<List<ICommonSettingData>>> querySettingsObjects(Map<String, Object> param) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<Integer>> countAlarms() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<OpenSiteStationCoreRespBean>> queryStationCore(int type) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<OpenSiteStationRespBean>> startDeviceSelfCheck(int type, int subType) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<List<ICommonSettingData>>> querySettingsByParams(Map<String, String> param) {
        return ServiceErrors.errorResult("not support");
    }

    // Rethrows any throwable without having to declare it.
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no runtime effect because of type erasure, so the original throwable,
        // checked or not, propagates unchanged. At call sites T is inferred as an unchecked type,
        // which keeps those callers free of throws clauses.
        throw (T) thrown;
    }
}
