/*
 * Requests a device log archive (file type 87) and reports it through an RxJava emitter, resuming
 * an earlier download when the capability and the cache allow. doExport builds the request and
 * lets loadResumptionCache swap the target path and add application and session ids. It then emits
 * a started item, runs the export, emits the final status and completes. The static session
 * helpers are also called by FirstSessionMapper and NonEmptyListPredicate2.
 */
package app.elabel;

import android.text.TextUtils;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import app.bin.BinCapabilityCache;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;
import app.resumption.ResumptionCacheUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;
import java.util.Optional;

/**
 * 导出fault log接口
 */
public class Bin4FaultExport extends FaultLogExporter {
    public static final String LOG_TAG = "Bin4FaultExport";

    // 文件类型 下载日志文件
    public static final int FAULT_FILE_TYPE = 87;

    public Bin4FaultExport(int fileType) {
        super(fileType);
    }

    @Override
    public boolean doExport(String filePath, String fileName, boolean needProgress,
            ObservableEmitter<FileDownloadItem> emitter) {
        FileDownloadConfig config = new FileDownloadConfig();
        config.fileType = FAULT_FILE_TYPE;
        config.compressed = false;
        // Custom data is 1 + 4 + 6 = 11 zero bytes.
        config.setCustomData(new byte[1 + 4 + 6]);
        config.filePath = filePath;
        config.exportType = getFileType();
        // 加载断点续传，未设置不影响正常导出
        loadResumptionCache(config);
        FileDownloadItem fileDownloadItem = new FileDownloadItem();
        // Read after loadResumptionCache, so the reported path is the resumed session's file when
        // one was applied.
        fileDownloadItem.setFilePath(config.filePath);
        fileDownloadItem.setStatus(1);
        emitter.onNext(fileDownloadItem);
        boolean isSuccess = listener.startExport(config, new ProgressListener(emitter, fileDownloadItem));
        // Once startExport returns, the same item is re-emitted with status 0 at progress 100 on
        // success or -1 at 0 on failure, then the stream completes.
        emitter.onNext(fileDownloadItem.setStatus(isSuccess ? 0 : -1).setProgress(isSuccess ? 100 : 0)
                .setFilePath(config.filePath));
        emitter.onComplete();
        return isSuccess;
    }

    @Override
    public String getSourcePath() {
        // A set fileDir wins; otherwise a freshly timestamped name is appended to the default
        // export directory.
        return TextUtils.isEmpty(fileDir)
                ? FileUtils.getFilePath("ChargeOne", "bin", "export") + File.separator + getOutputName()
                : fileDir;
    }

    @Override
    public String getOutputName() {
        // Built from the current time on each call, so two calls in different seconds give
        // different names.
        return "device_log_" + DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis()) + ".tar.gz";
    }

    /**
     * 加载断点续传session数据
     *
     * @param config 下载配置
     */
    public final void loadResumptionCache(FileDownloadConfig config) {
        // Without capability 114 the method returns before the savePath line, leaving savePath as
        // it was.
        if (!BinCapabilityCache.isCapabilitySupported(114)) {
            AppLogger.info(LOG_TAG, "loadResumptionCache: resumption not support");
            return;
        }
        ResumptionApplicationBean application = ResumptionCacheUtils.loadCurrentApplication();
        if (application != null) {
            AppLogger.info(LOG_TAG, "loadResumptionCache: application = " + application.getApplicationId());
            ResumptionCacheUtils.setCurrentApplicationId(application.getApplicationId());
            // 设置应用id
            config.setApplicationId(application.getApplicationId());
            // 加载session列表
            Optional.ofNullable(application.getSessions())
                    .filter(l -> hasSessions(l))
                    .map(s -> pickFirstSession(s))
                    .ifPresent(session -> applyResumptionSession(config, session));
        }
        // Reached whether or not a cached application exists, so savePath follows filePath,
        // including a session file path set above.
        config.setSavePath(config.getFilePath());
    }

    public static ResumptionSessionBean pickFirstSession(List l) {
        // Unchecked cast of element 0; callers check hasSessions first, since an empty list would
        // throw IndexOutOfBoundsException.
        return (ResumptionSessionBean) l.get(0);
    }

    public static boolean hasSessions(List l) {
        // A null list would throw here; the Optional chain above drops null before calling this.
        return !l.isEmpty();
    }

    public static void applyResumptionSession(FileDownloadConfig c, ResumptionSessionBean sessionBean) {
        AppLogger.info(LOG_TAG, "loadResumptionCache: session = " + sessionBean.getSessionId());
        // 设置会话id
        c.setSessionId(sessionBean.getSessionId());
        // 设置文件路径
        c.setFilePath(sessionBean.getFilePath());
    }

    public Bin4FaultExport(int fileType, int extra) {
        super(fileType);
    }
}
