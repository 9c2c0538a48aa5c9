/*
 * Keeps resume state for a BIN file download: an application id, an application bean holding
 * sessions, and the current session. The constructor decides the mode. Unsupported export types
 * get only a fresh application id, so both beans stay null, the getters return defaults and the
 * update methods do nothing. Supported types reuse a cached application and its matching session,
 * or build new ones. updateLength, updateProgress and updateStage write to the current session and
 * then persist the whole application through ResumptionCacheUtils.
 */
package app.bin.helper;

import android.util.Pair;

import androidx.annotation.NonNull;

import app.bin.BinCapabilityCache;
import app.connector.util.SequenceGenerator;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import app.resumption.ResumptionCacheUtils;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * bin文件下载断点续传处理类，支持导出类型 7、1、3，以及在具备能力 114 时的类型 11
 */
public class ResumptionDownloadHelper {
    public static final String TAG = "LiveBinFileDownloadResumptionHelper";
    /**
     * Export type 11 is also supported, but only through isSupportedType when capability 114 is
     * present.
     */
    public static final List<Integer> supportedExportTypes = ObjectListUtil.listOf(7, 1, 3);
    public int applicationId;
    public ResumptionApplicationBean applicationBean;
    public ResumptionSessionBean sessionBean;

    /**
     * 构造函数
     *
     * @param downloadFileCfg 文件准备指令信息
     */
    public ResumptionDownloadHelper(@NonNull FileDownloadConfig downloadFileCfg) {
        if (isResumptionUnsupported(downloadFileCfg.getExportType())) {
            applicationId = SequenceGenerator.nextCursorOne();
            AppLogger.info(TAG, "resumption not support, create applicationId: " + applicationId);
            return;
        }
        int cacheApplicationId = downloadFileCfg.getApplicationId();
        AppLogger.info(TAG, "resumption support, get applicationId: " + cacheApplicationId);
        ResumptionApplicationBean requestCacheApplicationBean = ResumptionCacheUtils.loadApplication(cacheApplicationId);
        // A negative cached id or a cache miss starts a new application with one new session. It
        // is not saved here; the first save happens in reset or in an update call.
        if (cacheApplicationId < 0 || requestCacheApplicationBean == null) {
            applicationId = SequenceGenerator.nextCursorOne();
            // createApplicationBean reads the applicationId field, so the id must be assigned on
            // the line before.
            applicationBean = createApplicationBean(downloadFileCfg);
            sessionBean = applicationBean.getSessions().get(0);
            AppLogger.info(TAG, "resumption support, create applicationId: " + applicationId);
        } else {
            applicationId = cacheApplicationId;
            applicationBean = requestCacheApplicationBean;
            // A null session list is replaced by an empty list that is stored back on the bean, so
            // a session appended by addNewSession is persisted with the application.
            List<ResumptionSessionBean> sessions =
                Optional.ofNullable(applicationBean.getSessions()).orElseGet(ArrayList::new);
            applicationBean.setSessions(sessions);
            // Picks the first cached session whose id equals the config's session id. Otherwise it
            // appends a new session to the cached application.
            sessionBean = sessions.stream()
                .filter(session -> matchesSession(downloadFileCfg, session))
                .findFirst().orElseGet(() -> addNewSession(downloadFileCfg, sessions));
        }
    }

    public static boolean matchesSession(FileDownloadConfig downloadFileCfg,
        ResumptionSessionBean session) {
        return downloadFileCfg.getSessionId() == session.getSessionId();
    }

    /**
     * 是否有此能力
     *
     * @param exportType 下载文件类型
     * @return 是否支持断点传输
     */
    public boolean isSupportedType(int exportType) {
        // Only type 11 can pass here, and only when capability 114 is supported.
        return exportType == 11 && BinCapabilityCache.isCapabilitySupported(114);
    }

    public final ResumptionApplicationBean createApplicationBean(FileDownloadConfig downloadFileCfg) {
        ResumptionApplicationBean resumptionApplicationBean = new ResumptionApplicationBean();
        resumptionApplicationBean.setApplicationId(applicationId);
        ArrayList<ResumptionSessionBean> sessions = new ArrayList<>();
        resumptionApplicationBean.setSessions(sessions);
        sessions.add(createSessionBean(downloadFileCfg));
        return resumptionApplicationBean;
    }

    public final ResumptionSessionBean createSessionBean(FileDownloadConfig downloadFileCfg) {
        ResumptionSessionBean resumptionSessionBean = new ResumptionSessionBean();
        // Session ids are random values from SequenceGenerator, not taken from the config.
        resumptionSessionBean.setSessionId(SequenceGenerator.randomSequence());
        resumptionSessionBean.setExportType(downloadFileCfg.getExportType());
        resumptionSessionBean.setFilePath(downloadFileCfg.getSavePath());
        return resumptionSessionBean;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public String getFilePath() {
        return sessionBean != null ? sessionBean.getFilePath() : null;
    }

    public int getLength() {
        return sessionBean != null ? sessionBean.getLength() : 0;
    }

    public int getProgress() {
        return sessionBean != null ? sessionBean.getProgress() : 0;
    }

    /**
     * Returns the stage and its start time only while the stage is 1 (start export) or 2 (file
     * transfer). Stage 3 or no session returns null.
     */
    public Pair<Integer, Long> getStageAndStartTime() {
        if (sessionBean == null) {
            return null;
        }
        int stage = sessionBean.getStage();
        if (stage != 1 && stage != 2) {
            return null;
        }
        return Pair.create(stage, sessionBean.getStartTime());
    }

    public int getSessionId() {
        // Without a session, each call returns a new random value.
        return sessionBean != null ? sessionBean.getSessionId() : SequenceGenerator.randomSequence();
    }

    /**
     * A type is unsupported when it is neither 7, 1 nor 3 nor accepted by isSupportedType. For
     * example, type 11 without capability 114 is unsupported.
     */
    public final boolean isResumptionUnsupported(int exportType) {
        return !supportedExportTypes.contains(exportType) && !isSupportedType(exportType);
    }

    public final ResumptionSessionBean addNewSession(FileDownloadConfig downloadFileCfg, List<ResumptionSessionBean> sessions) {
        ResumptionSessionBean sessionBean = createSessionBean(downloadFileCfg);
        sessions.add(sessionBean);
        return sessionBean;
    }

    public final void saveLength(int length, ResumptionSessionBean resumptionSessionBean) {
        // Only length updates refresh the application timestamp; progress and stage updates leave
        // it unchanged.
        applicationBean.setTime(System.currentTimeMillis());
        resumptionSessionBean.setLength(length);
        ResumptionCacheUtils.saveApplication(applicationBean);
    }

    public final void saveProgress(int progress, ResumptionSessionBean resumptionSessionBean) {
        resumptionSessionBean.setProgress(progress);
        ResumptionCacheUtils.saveApplication(applicationBean);
    }

    public final void saveStage(int stage, ResumptionSessionBean resumptionSessionBean) {
        resumptionSessionBean.setStage(stage);
        // The start time is reset on every stage change, so getStageAndStartTime reports when the
        // current stage began.
        resumptionSessionBean.setStartTime(System.currentTimeMillis());
        ResumptionCacheUtils.saveApplication(applicationBean);
    }

    /**
     * 重置
     *
     * @param downloadFileCfg 文件准备指令信息
     */
    public void reset(@NonNull FileDownloadConfig downloadFileCfg) {
        AppLogger.info(TAG, "reset");
        // For unsupported types only the id changes, and any existing application and session
        // beans are left as they were.
        if (isResumptionUnsupported(downloadFileCfg.getExportType())) {
            applicationId = SequenceGenerator.nextCursorOne();
            AppLogger.info(TAG, "reset: resumption not support, create applicationId: " + applicationId);
            return;
        }
        applicationId = SequenceGenerator.nextCursorOne();
        AppLogger.info(TAG, "reset: resumption support, create applicationId: " + applicationId);
        // The previous application and session are discarded, and the new ones are saved at once
        // so the cache holds the fresh state.
        applicationBean = createApplicationBean(downloadFileCfg);
        sessionBean = applicationBean.getSessions().get(0);
        ResumptionCacheUtils.saveApplication(applicationBean);
    }

    /**
     * 更新文件大小
     *
     * @param length 文件大小
     */
    public void updateLength(int length) {
        Optional.ofNullable(sessionBean).ifPresent(sessionBean -> saveLength(length, sessionBean));
    }

    /**
     * 更新传输进度
     *
     * @param progress 传输百分比
     */
    public void updateProgress(int progress) {
        Optional.ofNullable(sessionBean).ifPresent(sessionBean -> saveProgress(progress, sessionBean));

    }

    /**
     * 更新状态
     *
     * @param stage 状态：1：开始导出，2：文件传输，3：传输完成
     */
    public void updateStage(int stage) {
        Optional.ofNullable(sessionBean).ifPresent(sessionBean -> saveStage(stage, sessionBean));
    }
}
