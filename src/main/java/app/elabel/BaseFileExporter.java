/*
 * Abstract base for exporters that download a file through a listener and report progress on an Rx
 * emitter. export passes the subclass's source path and output name to doExport. Before a
 * download, applyResumptionConfig matches the config's save path against cached resumption
 * sessions, so an interrupted transfer can continue under its old application and session ids. The
 * static create builds a concrete exporter by type through ExporterFactory and attaches connector
 * and listener. Instances made by type alone need that call before getServiceManager can be used.
 */
package app.elabel;

import androidx.annotation.NonNull;

import app.bin.helper.DeviceNameHelper2;
import app.export.AbstractExport;
import app.export.config.FileDownloadConfig;
import app.live.ServiceConnector;
import app.live.ServiceLocator;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;
import app.resumption.ResumptionCacheUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * 文件下载类
 */
public abstract class BaseFileExporter extends AbstractExport {
    /**
     * Export type written into download configs by default; only the int constructor sets it,
     * otherwise it stays 0.
     */
    public int fileType;

    /**
     * 重发次数
     */
    public int retryCount = 3;

    /**
     * Cancellation flag; subclasses check it between steps and may override the setter to also end
     * the emitter.
     */
    public boolean interrupted = false;

    public BaseFileExporter(@NonNull ServiceConnector newConnector, @NonNull ExportListener newListener) {
        super(newConnector, newListener);
    }

    public BaseFileExporter(int type) {
        this.fileType = type;
    }

    public BaseFileExporter() {
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    /**
     * 填充断点续传信息，返回填充后的下载文件信息
     *
     * @param downloadFileCfg 下载文件信息
     * @return 填充后的下载文件信息
     */
    public FileDownloadConfig applyResumptionConfig(FileDownloadConfig downloadFileCfg) {
        // 默认使用子类传入的值
        downloadFileCfg.setExportType(getFileType());
        // With no cached application there is nothing to resume, so the config keeps the
        // subclass's export type and save path.
        ResumptionApplicationBean applicationBean = ResumptionCacheUtils.loadCurrentApplication();
        if (applicationBean == null) {
            return downloadFileCfg;
        }
        // Null or empty session lists are skipped; the first session whose file path equals the
        // config's save path is applied.
        Optional.ofNullable(applicationBean.getSessions())
                .filter(BaseFileExporter::isNonEmpty)
                .flatMap(sessionList -> findSession(downloadFileCfg, sessionList))
                .ifPresent(session -> applySession(applicationBean, downloadFileCfg, session));
        return downloadFileCfg;
    }

    public static Optional<ResumptionSessionBean> findSession(FileDownloadConfig downloadFileCfg,
        List<ResumptionSessionBean> sessionList) {
        return sessionList.stream()
                .filter(sessionBean -> matchesFilePath(downloadFileCfg, sessionBean))
                .findFirst();
    }

    /**
     * Also marks the application as current in the cache, and the session's export type replaces
     * the one set from getFileType.
     */
    public static void applySession(ResumptionApplicationBean applicationBean, FileDownloadConfig downloadFileCfg,
        ResumptionSessionBean session) {
        ResumptionCacheUtils.setCurrentApplicationId(applicationBean.getApplicationId());
        downloadFileCfg.setApplicationId(applicationBean.getApplicationId());
        downloadFileCfg.setSessionId(session.getSessionId());
        downloadFileCfg.setExportType(session.getExportType());
        downloadFileCfg.setSavePath(session.getFilePath());
    }

    public static boolean matchesFilePath(FileDownloadConfig downloadFileCfg, ResumptionSessionBean sessionBean) {
        // Objects.equals makes two null paths match.
        return Objects.equals(downloadFileCfg.getSavePath(), sessionBean.getFilePath());
    }

    @Override
    public boolean export(boolean showProgress, ObservableEmitter<FileDownloadItem> emitter) {
        return doExport(getSourcePath(), getOutputName(), showProgress, emitter);
    }

    @Override
    public abstract boolean doExport(String filePath, String fileName, boolean showProgress,
        ObservableEmitter<FileDownloadItem> emitter);

    @Override
    public abstract String getSourcePath();

    @Override
    public abstract String getOutputName();

    public int getFileType() {
        return this.fileType;
    }

    /**
     * 通过exportType获取实现类
     *
     * @param newConnector 连接器
     * @param newListener 下载监听类
     * @param exportType exportType
     * @return Exporter 如果exportType没定义则返回null
     */
    public static BaseFileExporter create(int exportType, ServiceConnector newConnector,
        ExportListener newListener) {
        // Returns null when the factory knows no exporter for the type; connector and listener are
        // only attached to a real instance.
        BaseFileExporter exporter = ExporterFactory.createExporter(exportType);
        if (exporter != null) {
            exporter.updateConnectorAndListener(newConnector, newListener);
        }
        return exporter;
    }

    public ServiceLocator getServiceManager() {
        // Casts connector to ServiceConnector; fails if the connector was never set, as with the
        // type-only constructors.
        return ((ServiceConnector) this.connector).getServiceFactory();
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * No per-device export is done here; the showProgress argument is returned unchanged as the
     * result.
     */
    @Override
    public boolean exportByDevices(List<Device> deviceList, Map<String, List<String>> deviceSignals,
        boolean showProgress, int exportType, ObservableEmitter<FileDownloadItem> emitter) {
        return showProgress;
    }

    /**
     * Same as exportByDevices: no work is done and showProgress is returned.
     */
    @Override
    public boolean exportBySignalVersions(List<Device> deviceList, Map<String, List<String>> deviceSignals,
        boolean showProgress, ObservableEmitter<FileDownloadItem> emitter) {
        return showProgress;
    }

    /**
     * Throws on a null list; the callers shown filter null out first through Optional.
     */
    public static boolean isNonEmpty(List<?> list) {
        return !list.isEmpty();
    }

    /**
     * Builds one request for a single signal id on one device, queries it synchronously through
     * the bin signal service, and reads that signal's value from the returned rows via
     * DeviceNameHelper2.
     */
    public String querySignalVersion() {
        BinSignalParam binSignalParam = new BinSignalParam();
        binSignalParam.devId = "0x0001";
        binSignalParam.sigIds = Collections.singletonList("0x2180");
        List<LinkedHashMap<String, String>> signalSync = getServiceManager()
            .create(BinSignalServiceApi.class)
            .getSignalSync(Collections.singletonList(binSignalParam));
        return new DeviceNameHelper2().getSignalValue(signalSync, "0x2180");
    }
}
