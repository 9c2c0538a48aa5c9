/*
 * Answers a live device's platform queries over HTTP through two Retrofit APIs that one connector
 * builds. The platform version is fetched once, stamped with the connector's device type and kept
 * in platformVersionInfo. Later version calls, the configuration download and getConfigFileInfo
 * all read that kept value, so the database type depends on a version query having run first. The
 * configuration download names its file after the version, streams the body into the cache folder
 * and answers the path, or an empty string on failure. The static helpers turn HTTP answers and
 * errors into BaseResponse values, maps or lists for reactive chains.
 */
package app.converters;

import android.text.TextUtils;

import app.connect.ServiceConnector;
import app.database.DatabaseType;
import app.http.retrofit.HttpServiceConnector;
import app.live.LiveService;
import app.log.AppLogger;
import app.opensite.util.OpenSiteVersionsUtil;
import app.webapi.FileApi;
import app.webapi.SystemSettingsApi;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.serviceconnector.live.bean.ConfigFileInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.VersionInfoResp;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Platform service of a live device reached over HTTPS: its platform version and the
 * configuration package that the app reads its supported features from.
 */
public class LiveHttpPlatformService implements LiveService {
    public static final String TAG = "LiveHttpPlatformService";

    public final HttpServiceConnector connector;

    public final FileApi fileApi;

    public final SystemSettingsApi settingsApi;

    /**
     * Set by the first successful version query and reused afterwards.
     */
    public PlatformVersionInfo platformVersionInfo;

    /**
     * Both APIs come from the same connector, so they share its session and base address.
     */
    public LiveHttpPlatformService(HttpServiceConnector connector) {
        this.connector = connector;
        this.fileApi = connector.createService(FileApi.class);
        this.settingsApi = connector.createService(SystemSettingsApi.class);
    }

    @Override
    public Observable<PlatformVersionInfo> getPlatformVersion() {
        // The field is read once into a local, so the null check and the returned value are the
        // same object.
        PlatformVersionInfo versionInfo = platformVersionInfo;
        if (versionInfo != null) {
            return Observable.just(versionInfo);
        }
        // Devices without the version page answer with their software package name only.
        return fileApi.getVersionInfo(LiveHttpHelper.buildVersionParams())
            .map(new QueryStreamMapper())
            .onErrorResumeNext(new ServiceErrorFunction(this))
            .map(this::keepPlatformVersion);
    }

    /**
     * Takes Object because it is the last map of the version chain. It sets smuType to the
     * connector's device type, or to an empty string when the connector has no support feature. It
     * then stores the result as the reused version.
     */
    public final PlatformVersionInfo keepPlatformVersion(Object versionInfo) {
        PlatformVersionInfo info = (PlatformVersionInfo) versionInfo;
        info.setSmuType(connector.getSupportFeature() == null ? "" : connector.getSupportFeature().getConnDeviceType());
        this.platformVersionInfo = info;
        return info;
    }

    /**
     * The version built from the software package name alone.
     */
    public final Observable<PlatformVersionInfo> getSoftwarePackageName() {
        return settingsApi.getSoftwarePackageName().map(new StringStreamFunction());
    }

    /**
     * Version name and package are both the trimmed package name. For example, " V1 " gives "V1"
     * for both. A null name throws.
     */
    public static PlatformVersionInfo getPvpu2VersionPackage(String packageName) {
        PlatformVersionInfo info = new PlatformVersionInfo();
        info.setVersionPackage(packageName.trim());
        info.setVersionName(packageName.trim());
        return info;
    }

    /**
     * Downloads the configuration package named after the platform version into the cache and
     * answers its path.
     */
    @Override
    public Observable<String> queryLiveSessionUrl(Map<String, String> versionInfoMap) {
        // Reuses or fetches the version first, derives the file name from it and places the file
        // under the liveC/http/config cache folder. Only after that is the file downloaded.
        return getPlatformVersion().flatMap(info -> {
            String fileName = LiveHttpHelper.getVersionFileName(info);
            String filePath = FileUtils.getFilePath("liveC", "http", "config") + File.separator + fileName;
            return fileApi.downloadFile(fileName).map(response -> saveConfigFile(response, filePath));
        });
    }

    /**
     * Returns "" when the HTTP status is not a success, when the body is null or when the parent
     * folder cannot be made. An IOException while copying escapes, so inside the reactive map it
     * ends the stream with an error.
     */
    public static String saveConfigFile(Response<ResponseBody> response, String filePath) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            AppLogger.error(TAG, "download config file failed, code = " + response.code());
            return "";
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return "";
        }
        // Try-with-resources closes both streams even if a read or write throws. FileOutputStream
        // replaces any earlier file at this path.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return filePath;
    }

    /**
     * Every live device offers the app log export; the rest comes from its configuration.
     */
    @Override
    public void saveSupportFeature(SupportFeature feature) {
        feature.addFeature(SupportFeature.getLogFeature(), true);
    }

    @Override
    public ConfigFileInfo getConfigFileInfo() {
        // Before any version query the kept version is null, so smuType is "" and the fallback
        // DB_11C applies.
        String smuType = Optional.ofNullable(platformVersionInfo).map(PlatformVersionInfo::getSmuType).orElse("");
        // For example, "18" gives DB_11D, "16" or "19" gives DB_DPS, and any other value, ""
        // included, gives DB_11C.
        DatabaseType dbType = "18".equals(smuType) ? DatabaseType.DB_11D
            : ("16".equals(smuType) || "19".equals(smuType)) ? DatabaseType.DB_DPS : DatabaseType.DB_11C;
        return new ConfigFileInfo().setConfigFileName("MonitorFunctionConfig.xml")
            .setVerifyFileName("IntegrityVerifycfg")
            .setDbFileName("MonitorMetadataDb.db").setDbType(dbType);
    }

    @Override
    public SupportFeature createSupportFeature() {
        // May be null. keepPlatformVersion checks for that case.
        return connector.getSupportFeature();
    }

    /**
     * The version page answers JSON with the device versions; the first device's software
     * version names the platform.
     */
    public static PlatformVersionInfo parsePlatformVersionV2(Response<String> response) {
        // An HTTP failure, an empty body or an unsuccessful or data-less parsed answer throws, so
        // callers receive an error instead of a half-filled version.
        PlatformVersionInfo info = new PlatformVersionInfo();
        if (!response.isSuccessful() || TextUtils.isEmpty(response.body())) {
            throw new IllegalStateException("getVersionInfo failed, code = " + response.code());
        }
        BaseResponse<VersionInfoResp> versionResponse = OpenSiteVersionsUtil.parseVersionResponse(response.body());
        if (!versionResponse.isSuccess() || versionResponse.getData() == null) {
            throw new IllegalStateException("getVersionInfo answered an error");
        }
        List<VersionInfoResp.EquipVersion> equipVersions = versionResponse.getData().getEquipVersionList();
        // With no equipment list, or an empty one, the version name stays unset and only the
        // package is filled.
        if (equipVersions != null && !equipVersions.isEmpty()) {
            info.setVersionName(equipVersions.get(0).getSoftwareVersionName());
        }
        info.setVersionPackage(versionResponse.getData().getBspVersion());
        return info;
    }

    public static List<VersionInfo> parseBspVersionResponse(BaseResponse<VersionInfoResp> response) {
        return OpenSiteVersionsUtil.buildBspVersionList(response.getData());
    }

    public static Optional<SupportFeature> getSupportFeatureOpt(ServiceConnector serviceConnector) {
        return Optional.ofNullable(serviceConnector.getSupportFeature());
    }

    /**
     * Logs the failure and returns an empty response, so the chain goes on without an error.
     */
    public static BaseResponse emptyBaseResponseOnError(Throwable throwable) {
        AppLogger.error(TAG, "request failed: " + throwable.getMessage());
        return new BaseResponse<>();
    }

    public static Map<String, String> emptyKpiMap(Throwable throwable) {
        AppLogger.error(TAG, "kpi request failed: " + throwable.getMessage());
        return new HashMap<>();
    }

    /**
     * The monitor info request of type 0 for one signal group.
     */
    public static Map<String, String> getMonitorInfoByType0(String para) {
        // For example, para "A" gives {type=0, para1=A}.
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("para1", para);
        return params;
    }

    public static String getSmuTypeValue(BaseResponse response) {
        // The data's text form is trimmed. When the response has no data, the result is "".
        return response.getData() == null ? "" : response.getData().toString().trim();
    }

    public static BaseResponse<String> syncRecord(Response<String> response) {
        // A failed status or a null body becomes code -1 with the HTTP code in the message.
        // Otherwise the trimmed body, for example " ok\n" as "ok", is the data.
        if (!response.isSuccessful() || response.body() == null) {
            return new BaseResponse<>(-1, "request failed, code = " + response.code());
        }
        return new BaseResponse<>(response.body().trim());
    }

    public static List filterAcceptanceDevices(List devices) {
        // Builds a new list in the same order with the null entries dropped.
        return (List) devices.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    public static BaseResponse<SignalValue> getSingleSignalDefault(Throwable throwable) {
        AppLogger.error(TAG, "signal request failed: " + throwable.getMessage());
        // Code -1 with an empty message marks a failed signal read.
        return new BaseResponse<>(-1, "");
    }

    /**
     * The units' values of one kind (flag) from the device's answer map.
     */
    public final BaseResponse<List> acceptUnitsWithFlag(List units, Map values, int flag) {
        // The flag and the size of the value map appear only in this log line. The units list
        // itself is returned as the data.
        AppLogger.info(TAG, "units of kind " + flag + ": " + units.size() + ", values: " + values.size());
        return new BaseResponse<>(units);
    }
}
