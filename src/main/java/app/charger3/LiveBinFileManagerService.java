/*
 * Implements FileManagerApi over a BIN link reached through a ServiceConnector. It reads device
 * software versions, runs firmware upgrades and file uploads, exports device files, builds a KPI
 * acceptance-report CSV, and delivers certificates. Most operations return RxJava Observables: the
 * work either runs inside Observable.create or defer, or is handed to a helper whose listener
 * callbacks push items into the emitter and complete it. The uploadHelper, downloadHelper and
 * exportHelper fields carry state between calls, so cancel, stop and progress queries act on
 * whatever the last upload, download or export installed. Static hooks toggle a shared "operation"
 * value in the content provider around tracked streams.
 */
package app.charger3;

import android.text.TextUtils;

import app.connect.ServiceFacade;

import app.elabel.BaseFileExporter;
import app.elabel.Bin4SyncExport;

import app.startup.ConnDeviceTypeMapper;
import app.startup.OptionalListUtil;
import app.startup.StringAppender;
import app.startup.SupportFeatureMapper;

import app.viewmodel.NonNullDeviceFilter;

import app.export.AbstractExport;
import app.export.AppLogExporter;
import app.export.config.FileDownloadConfig;

import app.log.Logger;

import app.certificate.LogListHelper;

import app.device.DeviceApi;

import app.live.BinClient;
import app.live.LiveService;
import app.live.ServiceConnector;

import app.login.adapters.EmptyResponseFactory;

import app.bin.helper.BinCmdKpiHelper;
import app.bin.helper.CollectSignalHelper;
import app.bin.helper.FileUploadTask;
import app.bin.helper.LiveBinBelsaZaHelper;
import app.bin.helper.LiveBinDownloadHelper;
import app.bin.helper.LiveBinFileUploadHelper;

import app.bin.protocol.BinType;

import app.charge.signal.AcceptanceReportCsvWriter;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.CertificateInfo;
import com.velrotia.app.platform.filemanager.CertificateListBean;
import com.velrotia.app.platform.filemanager.CertificateResponse;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.KpiSigInfoList;
import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Implementing AbstractExport.ExportListener lets the exporters built in exportFileByType and
 * dealExportFile receive this instance and call back into startExport to run their downloads.
 */
public class LiveBinFileManagerService implements FileManagerApi, AbstractExport.ExportListener {
    public static final String LOG_TAG = "LiveBinFileManagerService";

    /**
     * Matched case-insensitively against a device id, not a type id, in both signal-map builders.
     * buildSingleSignalMap also uses it as the device key.
     */
    public static final String DEVICE_ROOT_ID = "0x0001";

    /**
     * The signal-map builders compare these type ids case-insensitively with
     * Device.getDeviceTypeId. 9029 and 8233 are only checked by buildDeviceSignalMap.
     */
    public static final String DEVICE_TYPE_ID_8019 = "0x8019";

    public static final String DEVICE_TYPE_ID_8002 = "0x8002";

    public static final String DEVICE_TYPE_ID_9029 = "0x9029";

    public static final String DEVICE_TYPE_ID_8233 = "0x8233";

    /**
     * Used as the query retry count whenever a caller passes a null ExportParams, as
     * downloadFileByType always does.
     */
    public static final int DEFAULT_EXPORT_RETRY_COUNT = 3;

    /**
     * Both API proxies are created once in the constructor from the connector's service factory.
     * Several of their methods return plain values rather than Observables, so the calls run on
     * whatever thread subscribes or invokes.
     */
    public final BinSignalServiceApi signalServiceApi;

    public final BinMonitorServiceApi monitorServiceApi;

    public final ServiceConnector serviceConnector;

    /**
     * Shared upload state. dealUpload and queryUpgradeProgress replace it. queryStatus nulls it
     * after a successful cancel, and closeUploadHelper nulls it only while it is in
     * monitoring-report mode.
     */
    public LiveBinFileUploadHelper uploadHelper;

    /**
     * Only startDownloadFile assigns this field, so stop() can only stop downloads started through
     * startExport and not those started by downloadFile.
     */
    public LiveBinDownloadHelper downloadHelper;

    /**
     * Replaced by every dealExportFile call. It is left null when BaseFileExporter.create returns
     * null.
     */
    public BaseFileExporter exportHelper;

    /**
     * The connector must already expose a service factory, because both API proxies are built
     * eagerly here.
     */
    public LiveBinFileManagerService(ServiceConnector connector) {
        serviceConnector = connector;
        signalServiceApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
        monitorServiceApi = connector.getServiceFactory().create(BinMonitorServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<List<UpgradeVersionInfo>>> queryUpgradeVersions() {
        // Zip waits for one platform-version item and one device page, then pairs them in
        // buildVersionResult. If either source completes without emitting, no result is produced.
        return Observable.zip(serviceConnector.getService(LiveService.class).getPlatformVersion(),
            serviceConnector.getService(DeviceApi.class).getDevicesPage("0", 0), this::buildVersionResult);
    }

    /**
     * Each call returns a new ExecutionConverter instance, so streams do not share one transformer
     * object.
     */
    private <T> ObservableTransformer<T, T> createStateTransformer() {
        return new ExecutionConverter();
    }

    // Clears the shared "operation" flag on subscribe and sets it again afterwards.
    public static <T> ObservableSource<T> trackOperation(Observable<T> upstream) {
        // The flag is written false at subscription and written true again on complete, on error
        // (doOnTerminate) and on disposal (doOnDispose).
        return upstream.doOnLifecycle(LiveBinFileManagerService::clearOperationFlag, Functions.EMPTY_ACTION)
            .doOnTerminate(LiveBinFileManagerService::setOperationFlagRaw)
            .doOnDispose(LiveBinFileManagerService::setOperationFlag);
    }

    // Same as trackOperation, with a single restoring hook.
    public static <T> ObservableSource<T> trackUploadOperation(Observable<T> upstream) {
        // Only disposal restores the flag to true here. A normal completion or an error leaves it
        // false until some other call sets it.
        return upstream.doOnLifecycle(LiveBinFileManagerService::clearOperationFlagAsync, Functions.EMPTY_ACTION)
            .doOnDispose(LiveBinFileManagerService::enableOperationFlagRaw);
    }

    /**
     * Runs inside the zip function, so the blocking getSignalSync call below executes on the
     * thread that delivers the zipped items.
     */
    public final BaseResponse<List<UpgradeVersionInfo>> buildVersionResult(PlatformVersionInfo versionInfo,
        BaseResponse<List<Device>> response) throws Throwable {
        List<Device> upgradeList = response.getData();
        // A missing device list yields code -1 with an empty, non-null data list, so callers can
        // iterate the data without a null check.
        if (upgradeList == null) {
            BaseResponse<List<UpgradeVersionInfo>> result = new BaseResponse<>();
            result.setData(new ArrayList<>());
            result.setCode(-1);
            return result;
        }
        // Picks one of three signal maps. Device type "2", or the integrity-version feature, uses
        // the server-supplied map. Types "3" and "4" use the legacy fixed table. Any other type,
        // including null, uses the default fixed table.
        SupportFeature connector = serviceConnector.getSupportFeature();
        String deviceType = connector.getConnDeviceType();
        List<Device> deviceList = new ArrayList<>();
        // Flattens the device tree depth-first, so child devices are queried and reported as well
        // as roots.
        collectDevices(upgradeList, deviceList);
        Map<String, List<String>> signalMap;
        if (TextUtils.equals(deviceType, "2")
            || connector.checkFeature("feature_bin_integrity_version_config")) {
            signalMap = buildServiceSignalMap(deviceList);
        } else if (TextUtils.equals(deviceType, "3")
            || TextUtils.equals(deviceType, "4")) {
            signalMap = buildLegacySignalMap(deviceList);
        } else {
            signalMap = buildDeviceSignalMap(deviceList);
        }
        BaseResponse<List<UpgradeVersionInfo>> result = new BaseResponse<>();
        result.setCode(0);
        List<UpgradeVersionInfo> versions = new ArrayList<>();
        result.setData(versions);
        // When no device maps to any signal, the result is still code 0, but with an empty version
        // list and no signal request.
        if (signalMap != null && !signalMap.isEmpty()) {
            ArrayList<BinSignalParam> signalParamList = new ArrayList<>();

            for (Map.Entry<String, List<String>> entry : signalMap.entrySet()) {
                BinSignalParam signalParam = new BinSignalParam();
                signalParam.devId = entry.getKey();
                signalParam.sigIds = entry.getValue();
                signalParamList.add(signalParam);
            }

            // One BinSignalParam per device id. The response is a list of maps, each carrying a
            // "devid" key plus signal values, and buildUpgradeVersions matches these maps back to
            // devices.
            List<LinkedHashMap<String, String>> list = signalServiceApi.getSignalSync(signalParamList);
            versions.addAll(buildUpgradeVersions(deviceList, list));
        }

        return result;
    }

    /**
     * Asks the monitor service for signal info of kind 1, which is a list of maps from device type
     * id to signal ids. Each device is mapped by its type id. If the service returns nothing, the
     * default fixed table is used instead.
     */
    public final Map<String, List<String>> buildServiceSignalMap(List<Device> deviceArray) {
        ArrayList<Map<String, ArrayList<String>>> signalTypeInfo = monitorServiceApi.getServiceSignalInfo(1);
        Map<String, List<String>> signalMap = new HashMap<>();
        if (signalTypeInfo == null || signalTypeInfo.size() <= 0) {
            signalMap = buildDeviceSignalMap(deviceArray);
        } else {
            // Every entry is checked for every device. If several entries hold the same type id,
            // the last one wins, because put overwrites the device's earlier list.
            for (Device device : deviceArray) {
                for (Map<String, ArrayList<String>> item : signalTypeInfo) {
                    if (item.get(device.getDeviceTypeId()) != null) {
                        signalMap.put(device.getDeviceId(), item.get(device.getDeviceTypeId()));
                    }
                }
            }
        }
        return signalMap;
    }

    /**
     * Fixed table for device types "3" and "4". The root device id is checked first, so the root
     * maps to its own signal whatever its type id. Devices with no match are logged and left out
     * of the map.
     */
    public final Map<String, List<String>> buildLegacySignalMap(List<Device> signalInfoList) {
        Map<String, List<String>> signalsMap = new HashMap<>();
        // Devices rejected by NonNullDeviceFilter are skipped before any getter is called on them.
        signalInfoList.stream().filter((java.util.function.Predicate<Device>) new NonNullDeviceFilter()).forEach(device -> {
            ArrayList<String> sigIds = new ArrayList<>();
            if (DEVICE_ROOT_ID.equalsIgnoreCase(device.getDeviceId())) {
                sigIds.add("0x1174");
            } else if (DEVICE_TYPE_ID_8019.equalsIgnoreCase(device.getDeviceTypeId())) {
                sigIds.add("0x1034");
            } else if (DEVICE_TYPE_ID_8002.equalsIgnoreCase(device.getDeviceTypeId())) {
                sigIds.add("0x100b");
            } else if ("0x8175".equalsIgnoreCase(device.getDeviceTypeId())) {
                sigIds.add("0x1002");
            } else {
                Logger.info(LOG_TAG, "do nothing");
            }
            // Only devices that received a signal id get a map entry, so unmatched devices produce
            // no request.
            if (CollectionUtil.isNotEmpty(sigIds)) {
                signalsMap.put(device.getDeviceId(), sigIds);
            }
        });
        return signalsMap;
    }

    /**
     * Default fixed table. It is the same as the legacy table except that it matches types 9029
     * and 8233 where the legacy table matches 0x8175. The root device id still takes precedence
     * over every type check.
     */
    public final Map<String, List<String>> buildDeviceSignalMap(List<Device> signalInfoList) {
        Map<String, List<String>> signalsMap = new HashMap<>();
        signalInfoList.stream().filter((java.util.function.Predicate<Device>) new NonNullDeviceFilter()).forEach(device -> {
            ArrayList<String> sigIds = new ArrayList<>();
            if (DEVICE_ROOT_ID.equalsIgnoreCase(device.getDeviceId())) {
                sigIds.add("0x1174");
            } else if (DEVICE_TYPE_ID_8019.equalsIgnoreCase(device.getDeviceTypeId())) {
                sigIds.add("0x1034");
            } else if (DEVICE_TYPE_ID_8002.equalsIgnoreCase(device.getDeviceTypeId())) {
                sigIds.add("0x100b");
            } else if (DEVICE_TYPE_ID_9029.equalsIgnoreCase(device.getDeviceTypeId())) {
                sigIds.add("0x1013");
            } else if (DEVICE_TYPE_ID_8233.equalsIgnoreCase(device.getDeviceTypeId())) {
                sigIds.add("0x100a");
            } else {
                Logger.info(LOG_TAG, "do nothing");
            }
            if (CollectionUtil.isNotEmpty(sigIds)) {
                signalsMap.put(device.getDeviceId(), sigIds);
            }
        });
        return signalsMap;
    }

    /**
     * Builds at most one version entry per device, in deviceList order. Devices with no matching
     * response map are skipped. A null or empty response gives an empty list.
     */
    public final List<UpgradeVersionInfo> buildUpgradeVersions(List<Device> deviceList,
        List<LinkedHashMap<String, String>> signData) {
        ArrayList<UpgradeVersionInfo> upgradeVersionInfo = new ArrayList<>();
        if (signData == null || signData.size() == 0) {
            return upgradeVersionInfo;
        }
        for (Device device : deviceList) {
            // Takes the first response map whose "devid" equals the device id and stops there, so
            // later duplicate maps for the same device are ignored.
            for (int dev = 0; dev < signData.size(); dev++) {
                LinkedHashMap<String, String> map = signData.get(dev);
                if (map == null || map.size() == 0 || !TextUtils.equals(map.get("devid"), device.getDeviceId())) {
                    continue;
                }
                String version = "";
                // The version is the value of the last non-"devid" entry in insertion order. For
                // example, {devid:"0x0001", a:"V1", b:"V2"} yields "V2". A map holding only
                // "devid" yields "".
                for (Map.Entry<String, String> string : map.entrySet()) {
                    if (TextUtils.equals(string.getKey(), "devid")) {
                        continue;
                    }
                    version = string.getValue();
                }

                UpgradeVersionInfo info = new UpgradeVersionInfo();
                info.setName(device.getDeviceName());
                info.setVersion(version);

                upgradeVersionInfo.add(info);
                break;
            }
        }
        return upgradeVersionInfo;
    }

    /**
     * Appends depth-first in pre-order. Root A with children B and C, where B has child D,
     * produces A, B, D, C. It recurses through getChildren, so a very deep tree grows the call
     * stack.
     */
    private void collectDevices(List<Device> deviceList, List<Device> appendList) {
        for (Device device : deviceList) {
            appendList.add(device);
            List<Device> children = device.getChildren();
            if (!CollectionUtil.isEmpty(children)) {
                collectDevices(children, appendList);
            }
        }
    }

    @Override
    public Observable<ProgressInfo<Boolean>> upgradeWithProgress(String path, UpgradePackageInfo packageInfo) {
        // The emitter lives only inside the listener. When uploadHelper exists, no item is emitted
        // until the helper reports progress or a result.
        return Observable.create((ObservableEmitter<ProgressInfo<Boolean>> emitter) -> {
            ProgressInfo<Boolean> progressInfo = new ProgressInfo<>();
            // Without an upload helper, a single state -1 is emitted and the flow completes.
            // Otherwise completion comes from UploadProgressCallback.onUploadBeanResult.
            if (uploadHelper == null) {
                progressInfo.setState(-1);
                emitter.onNext(progressInfo);
                emitter.onComplete();
                return;
            }
            // The listener is set before activateUpgrade, so callbacks raised during activation
            // already reach this emitter.
            uploadHelper.setUpgradeListener(new UploadProgressCallback(emitter));
            uploadHelper.activateUpgrade();
        }).compose(createStateTransformer());
    }

    @Override
    public Observable<BaseResponse<Boolean>> submitLiveSignals(String deviceTypeId, String deviceId,
        List<LiveSignalInfo> liveSignalInfos) {
        // defer postpones the blocking delivery until subscription. Each subscription sends the
        // signals again.
        return Observable.defer(() -> deliverSignalValues(liveSignalInfos, deviceTypeId, deviceId));
    }

    @Override
    public Observable<ProgressInfo<Boolean>> queryUpgradeProgress() {
        // Reattaches to an upgrade in progress. It is never wrapped in createStateTransformer, and
        // it completes either through an upload result or through UploadFinishCallback.onTimeout.
        return Observable.create(emitter -> {
            if (uploadHelper == null) {
                Logger.info(LOG_TAG, "getProgressAccessPage, mBinFileUploadHelper is null");
                // With no helper, for example after the service was recreated, a helper with empty
                // params is built so progress can still be followed.
                uploadHelper = new LiveBinFileUploadHelper(serviceConnector, new FileUploadParams());
            }
            uploadHelper.setUpgradeListener(new UploadProgressCallback(emitter));
            uploadHelper.continueListenProgress();
            // Setting monitoring mode is what lets closeUploadHelper release this helper later,
            // either on timeout or before a certificate change.
            uploadHelper.setMonitoringReport(true);
            uploadHelper.setProgressListener(new UploadFinishCallback(emitter));
        });
    }

    @Override
    public Observable<BaseResponse<Boolean>> queryStatus() {
        // Despite its name, this cancels the current upload. With no helper there is nothing to
        // cancel, so it reports true.
        return Observable.create((ObservableEmitter<BaseResponse<Boolean>> emitter) -> {
            if (uploadHelper == null) {
                Logger.error(LOG_TAG, "cancelUpload mBinFileUploadHelper = null.");
                emitter.onNext(new BaseResponse<>(true));
                emitter.onComplete();
                return;
            }
            boolean isCancelSuc = uploadHelper.cancelUpload();
            Logger.info(LOG_TAG, StringAppender.appendBoolean("cancelUpload isCancelSuc = ", isCancelSuc));
            // The helper is dropped only after a successful cancel. A failed cancel keeps it, so a
            // later call can try again.
            if (isCancelSuc) {
                uploadHelper = null;
            }
            emitter.onNext(new BaseResponse<>(isCancelSuc));
            emitter.onComplete();
        }).compose(createStateTransformer());
    }

    @Override
    public Observable<List<ExportFileInfo>> queryExportFiles() {
        // Builds the exportable file types offered by the connected device from its feature flags.
        // The list order follows the checks: 3, 7, 1, then 12.
        List<ExportFileInfo> list = new ArrayList<>();
        SupportFeature connector = serviceConnector.getSupportFeature();
        // No feature source means no exports are offered. An empty list is emitted rather than an
        // error.
        if (connector == null) {
            return Observable.just(list);
        }
        if (connector.checkFeature("feature_export_history_alarm")) {
            list.add(new ExportFileInfo(3,
                BaseApp.getContext().getString(R.string.export_history_alarm), 120L));
        }
        if (connector.checkFeature("feature_export_battery_test_log")) {
            list.add(new ExportFileInfo(7,
                BaseApp.getContext().getString(R.string.export_battery_test_log), 120L));
        }
        if (connector.checkFeature("feature_export_fault")) {
            list.add(new ExportFileInfo(1,
                BaseApp.getContext().getString(R.string.export_fault), 600L,
                BaseApp.getContext().getString(R.string.export_fault_hint), false));
        }
        if (connector.checkFeature("feature_export_app_log") || connector.checkFeature(
            "feature_export_app_log_extras")) {
            list.add(new ExportFileInfo(12,
                Kits.getString(com.velrotia.app.platimpl.R.string.plf_export_app_log), 60L));
        }
        return Observable.just(list);
    }

    @Override
    public Observable<FileDownloadItem> exportFileWithProgress(int type, ExportParams exportParam,
        boolean isShowProgressDlg) {
        // An empty path leaves the exporter's default directory in place, because dealExportFile
        // only calls setFileDir for a non-empty path.
        return exportFileToDir(type, exportParam, isShowProgressDlg, "").compose(createStateTransformer());
    }

    @Override
    public Observable<FileDownloadItem> exportFileByType(int type, ExportParams exportParam) {
        // Only type 6 is handled. Its exporter is built at call time, but export runs only when
        // the Observable is subscribed.
        if (type == 6) {
            // A null exportParam means 3 retries and a sync number of 0. Type 6 is the only
            // type accepted here.
            int retryCount = exportParam != null ? exportParam.getQueryFileRetryCount() : DEFAULT_EXPORT_RETRY_COUNT;
            Bin4SyncExport export = new Bin4SyncExport(serviceConnector, this,
                Optional.ofNullable(exportParam).map(ExportParams::getSynNo)
                    .orElse(0));
            export.retryCount = retryCount;
            // Each subscription calls export again on the same Bin4SyncExport instance with
            // progress dialogs disabled.
            return Observable.create((ObservableEmitter<FileDownloadItem> emitter) -> export.export(false, emitter))
                .compose(createStateTransformer());
        } else {
            Logger.error(LOG_TAG, "exportFile not support!" + type);
            return Observable.error(new Throwable("not support"));
        }
    }

    @Override
    public Observable<FileDownloadItem> exportFileToDir(int type, ExportParams exportParam,
        boolean isShowProgressDlg, String filePath) {
        // These six types go to a BaseFileExporter. Type 10 builds the KPI report, type 12 exports
        // the app log, and any other type errors with "not support".
        boolean condition = Kits.multiOrLogical(type == 1, type == 2, type == 3, type == 7, type == 11,
            type == 6);
        if (condition) {
            // The retry count is read now and captured for the exporter, which is created only at
            // subscription.
            int retryCount = exportParam != null ? exportParam.getQueryFileRetryCount() : DEFAULT_EXPORT_RETRY_COUNT;
            return Observable.create(
                (ObservableEmitter<FileDownloadItem> emitter) -> dealExportFile(type, filePath, isShowProgressDlg, emitter,
                    retryCount)).compose(createStateTransformer());
        } else if (type == 10) {
            return exportKpiFile();
        } else if (type == 12) {
            // The app log export comes from the shared AppLogExporter and is returned without this
            // class's state transformer.
            return AppLogExporter.getInstance().exportAppLog(AppLogExporter.getInstance().buildFileConfig());
        } else {
            Logger.error(LOG_TAG, "exportFile not support!" + type);
            return Observable.error(new Throwable("not support"));
        }
    }

    /**
     * Fetches kind-2 signal info when subscribed. It extracts the power list under type 0x8001 and
     * the battery list under 0x8018, keyed by the ids requestEquipmentSignals and filterSignalList
     * use, then hands both maps on as one KpiSigInfoList.
     */
    public final Observable<FileDownloadItem> exportKpiFile() {
        return Observable.create(
            (ObservableEmitter<KpiSigInfoList> emitter) -> {
                // A null response makes findSignalMap return null for both maps. Downstream this
                // becomes empty signal lists rather than an error.
                ArrayList<Map<String, ArrayList<String>>> signalTypeInfo = monitorServiceApi.getServiceSignalInfo(2);
                Map<String, List<String>> powerKeySigMap = findSignalMap(signalTypeInfo, "0x8001", "0x0001");
                Map<String, List<String>> batteryKeySigMap = findSignalMap(signalTypeInfo, "0x8018", "0x0060");
                emitter.onNext(new KpiSigInfoList(signalTypeInfo, powerKeySigMap, batteryKeySigMap));
                emitter.onComplete();
            }).flatMap(this::buildKpiFlowable).compose(createStateTransformer());
    }

    /**
     * Gathers four equipment signal lists and two version lists, then turns them into one
     * FileDownloadItem. Status -1 means nothing was read. Otherwise a CSV report is written and
     * its path returned.
     */
    public final ObservableSource<FileDownloadItem> buildKpiFlowable(KpiSigInfoList kpiSigInfoList) {
        Map<String, List<String>> powerKeySigMap = kpiSigInfoList.getPowerKeySigMap();
        Map<String, List<String>> batteryKeySigMap = kpiSigInfoList.getBatteryKeySigMap();
        // signalType 1 results are treated as settings and 0 as samples, matching the lambda's
        // parameter names and the types passed to addSignalsToKpi.
        Observable<List<LiveSignalInfo>> opt1 = requestEquipmentSignals(powerKeySigMap, true, 1);
        Observable<List<LiveSignalInfo>> opt2 = requestEquipmentSignals(powerKeySigMap, true, 0);
        Observable<List<LiveSignalInfo>> opt3 = requestEquipmentSignals(batteryKeySigMap, false, 1);
        Observable<List<LiveSignalInfo>> opt4 = requestEquipmentSignals(batteryKeySigMap, false, 0);
        // Two separate single-signal requests against the root device id supply the version rows
        // added to the report.
        Map<String, List<String>> odlSoftVersion = buildSingleSignalMap("0x1174");
        Observable<List<LinkedHashMap<String, String>>> opt5 = requestSignalInfos(odlSoftVersion);
        Map<String, List<String>> odlSoftVer = buildSingleSignalMap("0x1118");
        Observable<List<LinkedHashMap<String, String>>> opt6 = requestSignalInfos(odlSoftVer);
        // Zip emits once, after all six sources have emitted. If any source errors, the whole
        // export errors.
        return Observable.zip(opt1, opt2, opt3, opt4, opt5, opt6,
            (powerSetting, powerSample, batterySet, batterySample, opt5Result,
                opt6Result) -> {
                // The failure item is returned only when all six results are empty. A single
                // non-empty list is enough to write a report.
                if (CodexUtils.multiAndLogicalOperators(CollectionUtil.isEmpty(powerSetting),
                    CollectionUtil.isEmpty(powerSample), CollectionUtil.isEmpty(batterySet))
                    && CollectionUtil.isEmpty(batterySample)
                    && CodexUtils.multiAndLogicalOperators(CollectionUtil.isEmpty(opt5Result),
                        CollectionUtil.isEmpty(opt6Result))) {
                    FileDownloadItem downloadItem = new FileDownloadItem();
                    downloadItem.setMessage(BaseApp.getContext().getString(R.string.live_download_report_fail_tips));
                    downloadItem.setStatus(-1);
                    return downloadItem;
                }

                // Keeps only signals whose ids appear in the service's key list for the matching
                // device type. A null key map yields empty lists here.
                List<LiveSignalInfo> powerSettingFilter = filterSignalList(powerKeySigMap, true, powerSetting);
                List<LiveSignalInfo> powerSampleFilter = filterSignalList(powerKeySigMap, true, powerSample);
                List<LiveSignalInfo> batterySetFilter = filterSignalList(batteryKeySigMap, false, batterySet);
                List<LiveSignalInfo> batterySampleFilter = filterSignalList(batteryKeySigMap, false, batterySample);

                // The title is set to an empty string before any data is added. The order of
                // additions below decides the order in which the helper receives data.
                BinCmdKpiHelper kpiHelper = new BinCmdKpiHelper();
                kpiHelper.setTitle("");
                addSignalsToKpi(kpiHelper, powerSettingFilter, true, 1);
                addSignalsToKpi(kpiHelper, powerSampleFilter, true, 0);
                addSignalsToKpi(kpiHelper, batterySetFilter, false, 1);
                addSignalsToKpi(kpiHelper, batterySampleFilter, false, 0);
                addSignalVersions(kpiHelper, opt5Result);
                addSignalVersions(kpiHelper, opt6Result);

                // Power setting and sample ids are merged into one list, and battery ids into
                // another. These lists become the per-device-type signal maps set on the helper.
                ArrayList<String> settingFilterList = collectSignalIds(powerSettingFilter, powerSampleFilter);
                ArrayList<String> sampleFilterList = collectSignalIds(batterySetFilter, batterySampleFilter);
                List<Map<String, ArrayList<String>>> mapList = buildSignalMapList(settingFilterList, sampleFilterList);
                kpiHelper.setSignalIdMaps(mapList);

                // Writing the CSV happens inside the zip function, so file I/O runs on the thread
                // that emits the last zipped item.
                return buildAccReportItem(kpiHelper);
            });
    }

    /**
     * Returns zero, one or two single-entry maps, keyed "0x8001" for power ids and "0x8018" for
     * battery ids. An empty id list adds no map, so ([a], []) gives [{0x8001:[a]}].
     */
    public final List<Map<String, ArrayList<String>>> buildSignalMapList(ArrayList<String> powerIdList,
        ArrayList<String> batteryIdList) {
        List<Map<String, ArrayList<String>>> mapList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(powerIdList)) {
            Map<String, ArrayList<String>> powerMap = new LinkedHashMap<>();
            powerMap.put("0x8001", powerIdList);
            mapList.add(powerMap);
        }
        if (CollectionUtil.isNotEmpty(batteryIdList)) {
            Map<String, ArrayList<String>> powerMap = new LinkedHashMap<>();
            powerMap.put("0x8018", batteryIdList);
            mapList.add(powerMap);
        }
        return mapList;
    }

    /**
     * Concatenates ids from the first list and then the second, skipping empty ids and keeping
     * duplicates. Either list may be null or empty.
     */
    public final ArrayList<String> collectSignalIds(List<LiveSignalInfo> settingFilterSignalList,
        List<LiveSignalInfo> sampleFilterSignalList) {
        ArrayList<String> powerIdList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(settingFilterSignalList)) {
            for (LiveSignalInfo powerSetting : settingFilterSignalList) {
                if (StringUtils.isEmptySting(powerSetting.getSignalId())) {
                    continue;
                }
                powerIdList.add(powerSetting.getSignalId());
            }
        }
        if (CollectionUtil.isNotEmpty(sampleFilterSignalList)) {
            for (LiveSignalInfo powerSetting : sampleFilterSignalList) {
                if (StringUtils.isEmptySting(powerSetting.getSignalId())) {
                    continue;
                }
                powerIdList.add(powerSetting.getSignalId());
            }
        }
        return powerIdList;
    }

    /**
     * Both version lists are recorded under the power device ids 0x8001 and 0x0001. An empty or
     * null list adds nothing.
     */
    public final void addSignalVersions(BinCmdKpiHelper kpiHelper, List<LinkedHashMap<String, String>> signInfoList) {
        if (CollectionUtil.isNotEmpty(signInfoList)) {
            kpiHelper.addVersions(signInfoList, "0x8001", "0x0001");
        }
    }

    /**
     * The isPower flag picks the device type id and device id pair passed to the helper: 0x8001
     * with 0x0001, or 0x8018 with 0x0060.
     */
    public final void addSignalsToKpi(BinCmdKpiHelper kpiHelper, List<LiveSignalInfo> powerSignalInfoList,
        boolean isPower, int signalType) {
        if (CollectionUtil.isEmpty(powerSignalInfoList)) {
            return;
        }
        kpiHelper.addSignals(powerSignalInfoList, isPower ? "0x8001" : "0x8018",
            isPower ? "0x0001" : "0x0060", signalType);
    }

    /**
     * The site name comes from kpiHelper, so the helper must have site info by this point. The
     * file name starts with the site name followed by "-", and status 0 means the report was
     * written.
     */
    public final FileDownloadItem buildAccReportItem(BinCmdKpiHelper kpiHelper) {
        AcceptanceReportCsvWriter accCsvWriter = new AcceptanceReportCsvWriter(kpiHelper.getSiteInfo(),
            kpiHelper.getReportData());
        String filePath = FileUtils.createCsvReportFilePath(kpiHelper.getSiteInfo().getSiteName() + "-", "LiveC",
            "live", "AccReport");
        accCsvWriter.writeCsv(filePath);
        FileDownloadItem downloadItem = new FileDownloadItem();
        downloadItem.setStatus(0);
        downloadItem.setFilePath(filePath);
        return downloadItem;
    }

    /**
     * Looks up the key signal ids stored under the device id used by findSignalMap ("0x0001" for
     * power, "0x0060" for battery). It then filters liveSignalInfos by those ids and by the
     * matching device type.
     */
    public final List<LiveSignalInfo> filterSignalList(Map<String, List<String>> powerKeySigMap, boolean isPower,
        List<LiveSignalInfo> liveSignalInfos) {
        if (powerKeySigMap == null) {
            return LogListHelper.logAndNewList(LOG_TAG,
                new Object[]{"dealFilterSignalList keySigMap is null."});
        }
        List<LiveSignalInfo> filterList;
        if (isPower) {
            Logger.info(LOG_TAG, "dealFilterSignalList get power system list.");
            filterList = filterSignalsByDevice(powerKeySigMap.get("0x0001"), liveSignalInfos, "0x8001");
        } else {
            Logger.info(LOG_TAG, "dealFilterSignalList get battery list.");
            filterList = filterSignalsByDevice(powerKeySigMap.get("0x0060"), liveSignalInfos, "0x8018");
        }
        return filterList;
    }

    /**
     * The output follows sigIdList order, not the order of the live signals. With ids [B, A] and
     * signals [A, B] of the right type, the result is [B, A]. A signal whose id is listed twice is
     * added twice.
     */
    public final List<LiveSignalInfo> filterSignalsByDevice(List<String> sigIdList,
        List<LiveSignalInfo> liveSignalInfos, String deviceTypeId) {
        if (CollectionUtil.isEmpty(sigIdList)) {
            return new ArrayList<>();
        }
        List<LiveSignalInfo> filterList = new ArrayList<>();
        for (String sig : sigIdList) {
            for (LiveSignalInfo signal : liveSignalInfos) {
                if (signal != null && sig.equalsIgnoreCase(signal.getSignalId()) && deviceTypeId.equalsIgnoreCase(
                    signal.getDeviceTypeId())) {
                    filterList.add(signal);
                }
            }
        }
        return filterList;
    }

    @Override
    public Observable<BaseResponse<CertificateListBean>> submitCertificates(List<CertificateInfo> certificateInfoList) {
        // The certificate request runs synchronously when this method is called, not at
        // subscription. The Observable only replays the stored response.
        CertificateListBean certificateListBean = new LiveBinBelsaZaHelper(serviceConnector).requestCerApplicationList(
            certificateInfoList);
        BaseResponse<CertificateListBean> response = new BaseResponse<>();
        if (certificateListBean == null) {
            Logger.error(LOG_TAG, "requestCerApplicationList response fail, certificateListBean = null.");
            response.setCode(-1);
        } else {
            Logger.info(LOG_TAG, "requestCerApplicationList response success.");
            response.setCode(0);
            response.setData(certificateListBean);
        }
        return Observable.just(response);
    }

    @Override
    public Observable<FileDownloadItem> uploadFile(FileUploadParams params) {
        // The upload starts at subscription. Items arrive through UploadCallback, and the stream
        // completes on the upload result.
        return Observable.create((ObservableEmitter<FileDownloadItem> emitter) -> dealUpload(params, emitter))
            .compose(new FileManagerTransformer());
    }

    @Override
    public Observable<List<FileDownloadItem>> uploadCertificates(List<FileUploadParams> list) {
        // Emits the whole item list on every progress callback and once more on the final result.
        // No state transformer is applied here.
        return Observable.create(emitter -> dealChangeDeviceCertificate(list, emitter));
    }

    @Override
    public Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig fileDownloadConfig) {
        // Emits progress, then one success or failure item, through DownloadCallback with emitting
        // enabled.
        return Observable.create((ObservableEmitter<FileDownloadItem> emitter) -> downloadFileAsync(fileDownloadConfig,
            emitter)).compose(createStateTransformer());
    }

    @Override
    public Observable<BaseResponse<List<UpgradePackageInfo>>> queryUpgradePackages() {
        // Offers one package entry only when an upload helper exists and reports it is ready to
        // activate. Otherwise an empty response comes from EmptyResponseFactory.
        if (uploadHelper == null || !uploadHelper.isReadyToActivate()) {
            return EmptyResponseFactory.emptyResponse();
        }

        ArrayList<UpgradePackageInfo> packageInfoArrayList = new ArrayList<>();

        packageInfoArrayList.add(new UpgradePackageInfo(false));

        return Observable.just(new BaseResponse<>(packageInfoArrayList));
    }

    @Override
    public boolean startExport(FileDownloadConfig cfg, AbstractExport.ExportCallback listener) {
        Logger.info(LOG_TAG, "dealDownloadFile method execute.");
        return startDownloadFile(cfg, listener);
    }

    public final boolean startDownloadFile(FileDownloadConfig cfg, AbstractExport.ExportCallback listener) {
        Logger.info(LOG_TAG, "startDownloadFile.");
        // Stored in the field so stop() can call stopDownload on it while startDownload is
        // running.
        downloadHelper = new LiveBinDownloadHelper(serviceConnector, cfg,
            new ExportCallback(listener));
        boolean downloadResult = downloadHelper.startDownload();
        // The listener is released after startDownload returns, so callbacks are expected only
        // while startDownload is running.
        downloadHelper.releaseListener();
        Logger.info(LOG_TAG, "startDownloadFile downloadResult = " + downloadResult);
        return downloadResult;
    }

    /**
     * Seeds one item per upload parameter, each with progress 0 and status 11, before delivery
     * begins. CertificateChangeCallback updates these items in place and emits the list.
     */
    public final void dealChangeDeviceCertificate(List<FileUploadParams> fileUploadParamsList,
        ObservableEmitter<List<FileDownloadItem>> emitter) {
        List<FileDownloadItem> mList = fileUploadParamsList.stream()
            .map(LiveBinFileManagerService::buildDownloadItem)
            .collect(Collectors.toList());
        // A monitoring upload helper is closed first, so its listener is removed from BinClient
        // before certificate delivery begins.
        closeUploadHelper();
        LiveBinBelsaZaHelper belsaZaHelper = new LiveBinBelsaZaHelper(serviceConnector,
            new CertificateChangeCallback(mList, emitter));
        belsaZaHelper.deliverCertificates(fileUploadParamsList);
    }

    public final void downloadFileAsync(FileDownloadConfig fileDownloadConfig,
        ObservableEmitter<FileDownloadItem> emitter) throws Throwable {
        downloadFile(fileDownloadConfig, emitter, true);
    }

    /**
     * Uses a local helper that shadows the field, so stop() has no reference to this download.
     * needSync controls whether progress items are emitted.
     */
    public final boolean downloadFile(FileDownloadConfig fileDownloadConfig, ObservableEmitter<FileDownloadItem> emitter,
        boolean needSync) {
        LiveBinDownloadHelper downloadHelper = new LiveBinDownloadHelper(serviceConnector, fileDownloadConfig,
            new DownloadCallback(needSync, fileDownloadConfig, emitter));
        boolean downloadResult = downloadHelper.startDownload();
        downloadHelper.releaseListener();
        return downloadResult;
    }

    @Override
    public Observable<FileUploadParams> getUploadParams() {
        // Returns fresh empty params, rather than null, when no upload has been set up.
        if (uploadHelper == null) {
            Logger.error(LOG_TAG, "getCurrentUploadFileParams mBinFileUploadHelper is null");
            return Observable.just(new FileUploadParams());
        }
        return Observable.just(uploadHelper.getParams());
    }

    @Override
    public Observable<Integer> stop() {
        if (exportHelper != null) {
            exportHelper.setInterrupted(true);
        }

        if (downloadHelper != null) {
            downloadHelper.stopDownload();
        }
        return Observable.just(0);
    }

    @Override
    public Observable<FileDownloadItem> downloadFileByType(int fileType, boolean isShowProgressDlg) {
        // Passing null ExportParams means the default retry count applies. The state transformer
        // is applied here on top of the one the export path already adds.
        return exportFileWithProgress(fileType, null, isShowProgressDlg).compose(createStateTransformer());
    }

    public final void dealExportFileAsync(int type, String filePath, boolean isShowProgressDlg, int retryCount,
        ObservableEmitter<FileDownloadItem> emitter) throws Throwable {
        dealExportFile(type, filePath, isShowProgressDlg, emitter, retryCount);
    }

    /**
     * Runs inside Observable.create. The exporter pushes items into the emitter itself, so the
     * boolean result is only logged here.
     */
    public final void dealExportFile(int type, String filePath, boolean isShowProgressDlg,
        ObservableEmitter<FileDownloadItem> emitter, int retryCount) {
        // Each export replaces exportHelper, so stop() only interrupts the most recent export. An
        // unsupported type makes create return null, which yields status -1.
        // A BIN 4 link has no 0x0701: its fault log (1) comes by file transfer, as Bin4FaultExport (11).
        exportHelper = BaseFileExporter.create(type == 1 && serviceConnector.getBinType() == BinType.BIN4 ? 11 : type,
            serviceConnector, this);
        if (exportHelper == null) {
            emitter.onNext(new FileDownloadItem().setStatus(-1));
            emitter.onComplete();
            return;
        }
        if (!TextUtils.isEmpty(filePath)) {
            exportHelper.setFileDir(filePath);
        }
        exportHelper.setRetryCount(retryCount);
        boolean result = exportHelper.export(isShowProgressDlg, emitter);
        Logger.info(LOG_TAG, "dealExportFile--->type=" + type + ":" + result);
    }

    /**
     * Static so it can serve as a method-reference Action for the lifecycle hooks in
     * trackOperation.
     */
    public static void setOperationFlag() throws Throwable {
        ContProviderUtils.put("operation", true);
    }

    /**
     * Only a helper in monitoring-report mode is released. An upload helper started by dealUpload
     * without that mode is left in place.
     */
    public final void closeUploadHelper() {
        if (uploadHelper != null && uploadHelper.isMonitoringReport()) {
            Logger.info(LOG_TAG, "close mBinFileUploadHelper");
            BinClient.removeListener(uploadHelper);
            uploadHelper = null;
        }
    }

    /**
     * The previous helper's BinClient listener is removed first, so two helpers never both react
     * to the link. The new helper then replaces it in the shared field.
     */
    public final void dealUpload(FileUploadParams params, ObservableEmitter<FileDownloadItem> emitter) {
        if (uploadHelper != null) {
            BinClient.removeListener(uploadHelper);
        }

        int applicationId = params.getFileApplicationId();
        int fileSessionId = params.getFileSessionId();

        Logger.info(LOG_TAG, "dealUpload fileSessionId: " + fileSessionId
            + " fileApplicationId: " + applicationId);

        // Both ids must be positive to resume through FileUploadTask; for example, application 3
        // with session 7 takes that path. A zero or negative value in either one starts a fresh
        // LiveBinFileUploadHelper.
        if (applicationId > 0 && fileSessionId > 0) {
            uploadHelper = new FileUploadTask(serviceConnector, params, 0);
        } else {
            uploadHelper = new LiveBinFileUploadHelper(serviceConnector, params);
        }

        uploadHelper.setReportListener(new UploadCallback(emitter));

        // Failure handling is enabled only when the connected device type is "24". An absent
        // connector gives "", which disables it.
        boolean online = "24".equalsIgnoreCase(getConnectDeviceType());

        uploadHelper.setHandleUploadFailed(online);
        // The report listener is attached before startUpload, so the first progress report already
        // reaches the emitter.
        uploadHelper.startUpload();
    }

    public final void dealUploadAsync(FileUploadParams params, ObservableEmitter<FileDownloadItem> emitter) throws Throwable {
        dealUpload(params, emitter);
    }

    /**
     * The unused Disposable parameter makes the method fit doOnLifecycle's subscribe consumer.
     */
    public static void clearOperationFlag(Disposable disposable) throws Throwable {
        ContProviderUtils.put("operation", false);
    }

    /**
     * Builds a one-entry map from the root device id to a single signal id, for example "0x1174"
     * becomes {"0x0001": ["0x1174"]}.
     */
    public final Map<String, List<String>> buildSingleSignalMap(String singleId) {
        HashMap<String, List<String>> singleMap = new HashMap<>();
        ArrayList<String> singleIdList = new ArrayList<>();
        singleIdList.add(singleId);
        singleMap.put(DEVICE_ROOT_ID, singleIdList);
        return singleMap;
    }

    /**
     * Turns each map entry into one BinSignalParam. A null map yields an empty list without a
     * request, and an empty map sends an empty parameter list.
     */
    public final Observable<List<LinkedHashMap<String, String>>> requestSignalInfos(Map<String, List<String>> keySigMap) {
        if (keySigMap == null) {
            return Observable.just(new ArrayList<>());
        }
        ArrayList<BinSignalParam> binSignalParamList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : keySigMap.entrySet()) {
            BinSignalParam binSignalParam = new BinSignalParam();
            binSignalParam.devId = entry.getKey();
            binSignalParam.sigIds = entry.getValue();
            binSignalParamList.add(binSignalParam);
        }
        return signalServiceApi.getSignal(binSignalParamList);
    }

    /**
     * The equipment signal list is fetched synchronously when this method is called, not at
     * subscription, and the parsed list is wrapped in Observable.just.
     */
    public final Observable<List<LiveSignalInfo>> requestEquipmentSignals(Map<String, List<String>> keySigMap,
        boolean isPower, int signalType) {
        if (keySigMap == null) {
            return Observable.just(new ArrayList<>());
        }
        String devType;
        BinSignalResponse signalInfoTypeList;
        if (isPower) {
            devType = "0x8001";
            signalInfoTypeList = monitorServiceApi.getEquipmentSigIdList("0x8001", "0x0001", signalType);
        } else {
            devType = "0x8018";
            signalInfoTypeList = monitorServiceApi.getEquipmentSigIdList("0x8018", "0x0060", signalType);
        }
        // A null map or a null response gives an empty list, which buildKpiFlowable treats as no
        // data for that slot.
        if (signalInfoTypeList == null) {
            return Observable.just(new ArrayList<>());
        }
        CollectSignalHelper signalHelper = new CollectSignalHelper(devType, signalType);
        return Observable.just(signalHelper.parseSignals(signalInfoTypeList));
    }

    /**
     * Returns the first entry's list for typeId, stored under devRootId. It returns null when the
     * input is null or no entry has typeId.
     */
    public final Map<String, List<String>> findSignalMap(
        ArrayList<Map<String, ArrayList<String>>> signalInfoTypeList, String typeId, String devRootId) {
        if (signalInfoTypeList == null) {
            return null;
        }
        Map<String, List<String>> keySigMap = null;
        for (int index = 0; index < signalInfoTypeList.size(); index++) {
            if (signalInfoTypeList.get(index).containsKey(typeId)) {
                keySigMap = new HashMap<>();
                List<String> sigIdList = signalInfoTypeList.get(index).get(typeId);
                // An entry with typeId but a null list leaves an empty map and the search
                // continues, so the result may be an empty map rather than null.
                if (sigIdList == null) {
                    continue;
                }
                keySigMap.put(devRootId, sigIdList);
                break;
            }
        }
        return keySigMap;
    }

    public final void dealChangeCertificateWithList(List list,
        ObservableEmitter<List<FileDownloadItem>> emitter) throws Throwable {
        dealChangeDeviceCertificate(list, emitter);
    }

    /**
     * Runs at subscription through defer. The signals are sent as one group for the given device,
     * and success is read from the returned map.
     */
    public final ObservableSource<BaseResponse<Boolean>> deliverSignalValues(List listSignalInfoData, String deviceTypeId,
        String deviceId) throws Throwable {
        boolean isSuccess;

        for (LiveSignalInfo signalInfo : (List<LiveSignalInfo>) listSignalInfoData) {
            // Every signal's data type is set to 6 on the caller's own objects before they are
            // sent.
            signalInfo.setDataType((byte) 6);
        }

        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = deviceTypeId;
        deviceSignalGroup.devId = deviceId;
        deviceSignalGroup.dataList = listSignalInfoData;

        HashMap<?, ?> map = signalServiceApi.deliverSetSignalsValue(deviceSignalGroup);

        Logger.info(LOG_TAG, "deliverExoprtLiBatterySignal resultMap = " + map);

        // Only the exact string "0x00" under "returnCode" counts as success. A missing code counts
        // as failure.
        isSuccess = "0x00".equals(map.get("returnCode"));

        Logger.info(LOG_TAG,
            StringAppender.appendBoolean("deliverExoprtLiBatterySignal isSuccess = ", isSuccess));

        return Observable.just(new BaseResponse<>(isSuccess));
    }

    /**
     * Returns "" when no connector is available or either mapper yields nothing, so callers
     * compare against fixed codes without a null check.
     */
    public final String getConnectDeviceType() {
        String deviceType = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper()).orElse("");
        Logger.info(LOG_TAG, "current connect device type: "
            + deviceType);
        return deviceType;
    }

    public static void setOperationFlagRaw() throws Throwable {
        ContProviderUtils.put("operation", true);
    }

    public static void enableOperationFlagRaw() throws Throwable {
        ContProviderUtils.put("operation", true);
    }

    public static void clearOperationFlagAsync(Disposable disposable) throws Throwable {
        ContProviderUtils.put("operation", false);
    }

    /**
     * Each item starts at progress 0 with status 11 and copies the file type and needs-active flag
     * from its upload parameters.
     */
    public static FileDownloadItem buildDownloadItem(FileUploadParams params) {
        FileDownloadItem downloadItem = new FileDownloadItem(0, 11);
        downloadItem.setFileType(params.getFileType());
        downloadItem.setNeedActive(params.isNeedActive());
        return downloadItem;
    }

    /**
     * Checks run in order: the device type must be "24", the link must be BIN4, and the list must
     * be non-empty. The first failure is logged and returns false.
     */
    public final boolean checkChargeHostBin4(List<ProgressInfoBean.ProgressInfoChildBean> equips) {
        if (!"24".equalsIgnoreCase(getConnectDeviceType())) {
            Logger.error(LOG_TAG, "this situation is not chargeHost.");
            return false;
        }

        if (serviceConnector == null || serviceConnector.getBinType() != BinType.BIN4) {
            Logger.error(LOG_TAG, "this situation is not bin4.");
            return false;
        }

        if (CollectionUtil.isEmpty(equips)) {
            Logger.error(LOG_TAG, "get detail response data device is empty.");
            return false;
        }

        return true;
    }

    /**
     * Reorders and renames failed-upgrade child entries to match the live device tree. Only
     * entries whose device id exists in the tree are kept, in tree order, with their names
     * replaced by the device's name and type name.
     */
    public final List<ProgressInfoBean.ProgressInfoChildBean> resetDeviceList(
        List<ProgressInfoBean.ProgressInfoChildBean> list) {
        if (!checkChargeHostBin4(list)) {
            return new ArrayList<>();
        }

        // Blocks the calling thread until the device page arrives. An empty stream is treated as
        // an empty success.
        BaseResponse<List<Device>> response = serviceConnector.getService(DeviceApi.class)
            .getDevicesPage("0", 0)
            .defaultIfEmpty(BaseResponse.succeed(new ArrayList<>()))
            .blockingSingle();

        List<Device> deviceList = OptionalListUtil.orElseEmptyList(Optional.ofNullable(response.getData()));

        if (CollectionUtil.isEmpty(deviceList)) {
            return LogFormatUtils.logAndCreateList(LOG_TAG, new Object[]{"resetList, data list is empty"});
        } else {
            Logger.info(LOG_TAG,
                "resetList, get device list:" + response.getData().size() + ", list:" + list.size());
            List<Device> devList = new ArrayList<>();
            addDevicesWithChildren(devList, deviceList);
            List<ProgressInfoBean.ProgressInfoChildBean> newEquips = new ArrayList<>();
            Map<String, ProgressInfoBean.ProgressInfoChildBean> dataMap = new HashMap<>();
            List<String> devIds = new ArrayList<>();

            // If two entries share a device id, dataMap keeps the last one, while devIds holds the
            // id once per entry.
            list.forEach((data) -> {
                dataMap.put(data.getDeviceId(), data);
                devIds.add(data.getDeviceId());
            });

            StringBuilder builder = new StringBuilder();
            if (CollectionUtil.isNotEmpty(devList)) {
                devList.forEach(dev -> {
                    builder.append("devId:");
                    builder.append(dev.getDeviceId());
                    builder.append(", devTypeName:");
                    builder.append(dev.getOrgDevName());
                    builder.append(", devName: ");
                    builder.append(dev.getDeviceName());
                    builder.append(". ");
                    // A matched id is removed from devIds once, so a device id that appears twice
                    // in the tree matches only as many times as the input listed it.
                    if (devIds.contains(dev.getDeviceId())) {
                        ProgressInfoBean.ProgressInfoChildBean newEquip = dataMap.get(dev.getDeviceId());
                        newEquip.setEquipName(dev.getDeviceName());
                        newEquip.setEquipTypeName(dev.getOrgDevName());
                        newEquips.add(newEquip);
                        devIds.remove(dev.getDeviceId());
                    }
                });
                Logger.info(LOG_TAG, "resetList, dev tree: " + builder.toString());
            }

            return newEquips;
        }
    }

    /**
     * Appends devices depth-first in pre-order, walking getAllChildren rather than the getChildren
     * used by collectDevices.
     */
    public final void addDevicesWithChildren(List<Device> devList, List<Device> devices) {
        if (devList == null) {
            devList = new ArrayList<>();
        }

        if (CollectionUtil.isEmpty(devices)) {
            Logger.error(LOG_TAG, "device list is empty.");
            return;
        }

        List<Device> finalDevList = devList;
        devices.forEach(dev -> {
            finalDevList.add(dev);
            List<Device> children = dev.getAllChildren();
            if (CollectionUtil.isNotEmpty(children)) {
                addDevicesWithChildren(finalDevList, children);
            }
        });
    }

    /**
     * Adapts download callbacks to the exporter's callback: progress goes to onStatus, errors to
     * onFailure and data to onData. A null listener drops every event.
     */
    public static class ExportCallback implements LiveBinDownloadHelper.DownloadListener {
        public final AbstractExport.ExportCallback exportListener;

        public ExportCallback(AbstractExport.ExportCallback exportCallback) {
            exportListener = exportCallback;
        }

        @Override
        public void onProgress(int progress) {
            if (exportListener != null) {
                exportListener.onStatus(progress);
            }
        }

        @Override
        public void onError(int code, String message) {
            if (exportListener != null) {
                exportListener.onFailure(code, message);
            }
        }

        @Override
        public void onSuccess(byte[] data) {
            if (exportListener != null) {
                exportListener.onData(data);
            }
        }
    }

    /**
     * Inner, not static, because onTimeout must reach closeUploadHelper on the owning service.
     */
    public class UploadFinishCallback implements LiveBinFileUploadHelper.ProgressListener {
        public final ObservableEmitter<ProgressInfo<Boolean>> emitter;

        public UploadFinishCallback(@NonNull ObservableEmitter<ProgressInfo<Boolean>> emitter) {
            this.emitter = emitter;
        }

        /**
         * On timeout the stream simply completes with no final item. The helper is released only
         * if it is in monitoring mode.
         */
        @Override
        public void onTimeout() {
            closeUploadHelper();
            emitter.onComplete();
        }
    }

    /**
     * Maps upload events onto FileDownloadItems. Progress items carry status 11, and the final
     * item carries 10 for success or the failure code.
     */
    public static class UploadCallback implements LiveBinFileUploadHelper.UploadListener {
        public final ObservableEmitter<FileDownloadItem> emitter;

        public UploadCallback(ObservableEmitter<FileDownloadItem> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onProgress(int progress) {
            if (emitter == null) {
                return;
            }
            emitter.onNext(new FileDownloadItem().setStatus(11).setProgress(progress));
        }

        @Override
        public void onUploadResult(boolean isSuccess, int code, String tips, int resultCode) {
            Logger.debug(LOG_TAG, StringAppender.appendBoolean("uploadResult isSuccess=", isSuccess));
            if (emitter == null) {
                return;
            }
            // A successful result reports 10 whatever code was passed. A failure reports the
            // helper's code, for example 5, as the item status.
            int execResult = isSuccess ? 10 : code;
            emitter.onNext(new FileDownloadItem().setStatus(execResult).setProgress(100)
                .setResultCode(resultCode).setMessage(tips));
            emitter.onComplete();
        }
    }

    /**
     * Inner because a failed result calls resetDeviceList, which needs the service's connector.
     */
    public class UploadProgressCallback implements LiveBinFileUploadHelper.UploadListener {

        public final ObservableEmitter<ProgressInfo<Boolean>> emitter;

        public UploadProgressCallback(@NonNull ObservableEmitter<ProgressInfo<Boolean>> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onProgress(int progress) {
            // Progress items are created with the constructor argument 2, unlike the final item,
            // which sets its state explicitly.
            ProgressInfo<Boolean> progressInfo = new ProgressInfo<>(2);
            progressInfo.setProgress(progress);
            emitter.onNext(progressInfo);
        }

        @Override
        public void onUploadBeanResult(boolean isSuccess, int execResult, String tips,
            ProgressInfoBean progressInfoBean) {
            Logger.info(LOG_TAG, "on onResultDetail code: " + execResult);
            ProgressInfo<Boolean> progressInfo = new ProgressInfo<>();
            progressInfo.setData(isSuccess);

            // Detail data is attached only on failure, after the child device list has been
            // rebuilt against the live device tree.
            if (isSuccess) {
                progressInfo.setState(1);
            } else {
                progressInfo.setState(-1);
                // resetDeviceList makes a blocking device-page request on the callback thread and
                // returns an empty list when the checks in checkChargeHostBin4 fail.
                progressInfoBean.setChildren(resetDeviceList(progressInfoBean.getChildren()));
                progressInfo.setDetailData(progressInfoBean);
            }

            progressInfo.setProgress(100);
            progressInfo.setMessage(tips);
            // The result code always comes from the bean. For onUploadResult, that is the code it
            // wrapped.
            progressInfo.setResultCode(progressInfoBean.getCode());

            emitter.onNext(progressInfo);
            emitter.onComplete();
        }

        /**
         * Wraps the plain result in a bean holding only the code, so both result paths share one
         * emission routine.
         */
        @Override
        public void onUploadResult(boolean isSuccess, int execCode, String message, int code) {
            Logger.info(LOG_TAG, "on result code: " + execCode);
            ProgressInfoBean progressInfoBean = new ProgressInfoBean();
            progressInfoBean.setCode(code);
            onUploadBeanResult(isSuccess, execCode, message, progressInfoBean);
        }
    }

    /**
     * Every item carries the configured file name and path. Status 1 marks progress, 0 success and
     * -1 error, and success also carries the downloaded bytes.
     */
    public static class DownloadCallback implements LiveBinDownloadHelper.DownloadListener {

        public final boolean isEmit;

        public final FileDownloadConfig fileCfg;

        public final ObservableEmitter<FileDownloadItem> emitter;

        public DownloadCallback(boolean isEmit, @NonNull FileDownloadConfig fileDownloadConfig,
            @NonNull ObservableEmitter<FileDownloadItem> emitter) {
            this.isEmit = isEmit;
            fileCfg = fileDownloadConfig;
            this.emitter = emitter;
        }

        @Override
        public void onProgress(int progress) {
            // Progress is only forwarded when emitting was requested.
            if (!isEmit) {
                return;
            }

            emitter.onNext(new FileDownloadItem()
                .setStatus(1)
                .setProgress(progress)
                .setFileName(fileCfg.getName())
                .setFilePath(fileCfg.getFilePath()));
        }

        /**
         * Errors and successes are always emitted and complete the stream, even when isEmit is
         * false.
         */
        @Override
        public void onError(int code, String message) {
            emitter.onNext(new FileDownloadItem()
                .setStatus(-1)
                .setMessage(message)
                .setProgress(100)
                .setFileName(fileCfg.getName())
                .setFilePath(fileCfg.getFilePath()));
            emitter.onComplete();
        }

        @Override
        public void onSuccess(byte[] data) {
            emitter.onNext(new FileDownloadItem()
                .setStatus(0)
                .setProgress(100)
                .setFileName(fileCfg.getName())
                .setFilePath(fileCfg.getFilePath())
                .setFileContent(data));
            emitter.onComplete();
        }
    }

    /**
     * Holds the item list seeded by dealChangeDeviceCertificate and re-emits it as uploads
     * progress. The final result prunes items that never reached progress 100.
     */
    public static class CertificateChangeCallback implements LiveBinBelsaZaHelper.UploadListener {
        public final List<FileDownloadItem> itemList;

        public final ObservableEmitter<List<FileDownloadItem>> emitter;

        public CertificateChangeCallback(@NonNull List<FileDownloadItem> list,
            @NonNull ObservableEmitter<List<FileDownloadItem>> emitter) {
            itemList = list;
            this.emitter = emitter;
        }

        @Override
        public void onUploadResult(CertificateResponse certificateResponse) {
            // The final certificate result is recorded on the type-5 item. If no item has type 5,
            // the first item is overwritten and retyped as 5.
            FileDownloadItem downloadItem = findItemByType(5);
            downloadItem.setStatus(certificateResponse.getCode());
            downloadItem.setMessage(certificateResponse.getMessage());
            downloadItem.setFileType(5);
            downloadItem.setProgress(100);
            // Pruning runs after the type-5 item is set to progress 100, so that item always
            // survives.
            removeIncompleteItems();
            Logger.info(LOG_TAG,
                new StringBuilder("dealChangeDeviceCertificate onResult mList size = ").append(itemList.size()).toString());
            emitter.onNext(itemList);
            emitter.onComplete();
        }

        @Override
        public void onUploadProgress(FileUploadParams params, int status) {
            Logger.info(LOG_TAG,
                    new StringBuilder("dealChangeDeviceCertificate onProgress fileType = ")
                        .append(params.getFileType()).append(" progress = ").append(params.getCurrentProgress())
                        .append(" mList size = ").append(itemList.size()).toString());

            // Items are updated in place, so every emission shares the same list object whose
            // contents keep changing.
            FileDownloadItem downloadItem = findItemByType(params.getFileType());
            downloadItem.setStatus(status);
            downloadItem.setProgress(params.getCurrentProgress());
            downloadItem.setFileName(params.getCurrentUploadFileName());
            downloadItem.setFileType(params.getFileType());
            emitter.onNext(itemList);
        }

        public final void removeIncompleteItems() {
            // Walks backwards so removals do not shift unvisited indexes. With progresses [100,
            // 40, 100, 0], indexes 3 and 1 are removed, leaving two items.
            for (int index = itemList.size() - 1; index >= 0; index--) {
                if (itemList.get(index).getProgress() != 100) {
                    itemList.remove(index);
                }
            }
        }

        // Falls back to the first item when no item has the given type.
        public final FileDownloadItem findItemByType(int type) {
            for (FileDownloadItem item : itemList) {
                if (item.getFileType() == type) {
                    return item;
                }
            }
            // On an empty item list, get(0) throws IndexOutOfBoundsException, so the list must
            // hold at least one item.
            return itemList.get(0);
        }
    }

}
