package app.export;

import androidx.annotation.NonNull;

import app.connect.ServiceConnector;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;

import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.Map;

/**
 * 抽象导出类
 *
 */
public abstract class AbstractExport {
    // 抽象导出类的日志标签
    public static final String TAG = "AbsExport";

    // 连接器对象
    public ServiceConnector connector;

    // 导出监听器
    public ExportListener listener;

    // 标记上一次发送的是否为0进度的消息
    public boolean zeroProgressSent = false;

    // 上一个进度值
    public int lastProgress;

    // 文件目录
    public String fileDir;

    /**
     * The no-argument constructor leaves connector and listener null, so
     * updateConnectorAndListener must set them before a subclass uses either.
     */
    public AbstractExport() {

    }

    /**
     * 构造函数
     *
     * @param connector 连接器对象
     * @param listener  导出监听器
     */
    public AbstractExport(@NonNull final ServiceConnector connector, @NonNull final ExportListener listener) {
        this.connector = connector;
        this.listener = listener;
        AppLogger.debug(TAG, "connector=" + this.connector + ";listener=" + this.listener);
    }

    /**
     * Only onStatus, onFailure and onData must be implemented. Progress, frame and content updates
     * do nothing by default.
     */
    public interface ExportCallback {
        /**
         * 更新进度
         *
         * @param progress 进度
         * @param current  当前数量
         * @param total    总数量
         */
        default void onProgress(int progress, long current, long total) {
        }

        /**
         * 更新帧
         *
         * @param frame 帧
         * @param val   值
         */
        default void onFrame(long frame, byte[] val) {
        }

        /**
         * 导出内容
         *
         * @param content 内容
         */
        default void onContent(byte[] content) {
        }

        /**
         * 更新状态
         *
         * @param status 状态
         */
        void onStatus(int status);

        /**
         * 导出失败
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void onFailure(int code, String msg);

        /**
         * 导出成功
         *
         * @param content 内容
         */
        void onData(byte[] content);
    }

    public interface ExportListener {
        /**
         * 开始导出
         *
         * @param config         配置
         * @param exportCallback 导出回调
         *
         * @return 是否开始导出
         */
        boolean startExport(FileDownloadConfig config, ExportCallback exportCallback);
    }

    /**
     * 使用源路径、目标名称等进行导出
     *
     * @param sourcePath   源路径
     * @param targetPath   目标路径
     * @param needProgress 是否需要进度
     * @param emitter      发射器
     *
     * @return 导出是否成功
     */
    public abstract boolean doExport(String sourcePath, String targetPath, boolean needProgress,
                                     ObservableEmitter<FileDownloadItem> emitter);

    /**
     * 获取源路径
     *
     * @return 源路径
     */
    public abstract String getSourcePath();

    /**
     * 获取目标名称
     *
     * @return 目标名称
     */
    public abstract String getOutputName();

    /**
     * 对于不需要选取设备与信号的导出，直接使用源路径和目标名称导出
     *
     * @param needProgress 是否需要进度
     * @param emitter      发射器
     *
     * @return 导出信号列表是否成功
     */
    public boolean export(boolean needProgress, ObservableEmitter<FileDownloadItem> emitter) {
        // Used for exports that need no device or signal choice. The subclass supplies both paths,
        // and the result of doExport is returned unchanged.
        return doExport(getSourcePath(), getOutputName(), needProgress, emitter);
    }

    /**
     * 对于需要选取设备和信号的导出，使用设备列表、信号列表等进行导出
     *
     * @param deviceList   导出的设备信息，没有选择设备时，可以为null
     * @param signalMap    导出设备的信号列表，没有选择信号时，可以为null
     * @param needProgress 是否需要进度
     * @param fileType     文件类型
     * @param emitter      发射器
     *
     * @return 导出信号列表是否成功
     */
    public boolean exportByDevices(List<Device> deviceList, Map<String, List<String>> signalMap,
                                   boolean needProgress, int fileType, ObservableEmitter<FileDownloadItem> emitter) {
        return needProgress;
    }

    /**
     * 对于需要选取设备和信号版本的导出，使用设备列表、信号列表等进行导出
     *
     * @param deviceList    导出的设备信息，没有选择设备时，可以为null
     * @param sigVersionMap 导出设备的信号列表，没有选择信号时，可以为null
     * @param needProgress  是否需要进度
     * @param emitter       发射器
     *
     * @return 导出信号版本列表是否成功
     */
    public boolean exportBySignalVersions(List<Device> deviceList, Map<String, List<String>> sigVersionMap,
                                          boolean needProgress, ObservableEmitter<FileDownloadItem> emitter) {
        return needProgress;
    }

    /**
     * 更新 ServiceConnector 和回调接口
     *
     * @param connector The new ServiceConnector instance.
     * @param listener  The new ExportListener instance.
     */
    public void updateConnectorAndListener(@NonNull ServiceConnector connector, @NonNull ExportListener listener) {
        this.connector = connector;
        this.listener = listener;
    }

    /**
     * 发送错误消息
     *
     * @param emitter 发射器
     * @param message 消息
     */
    public void sendErrorMessage(@NonNull ObservableEmitter<FileDownloadItem> emitter, String message) {
        // In this class, status -1 with progress -1 marks failure, status 1 marks progress, and
        // status 0 with progress 100 marks success. The emitter is completed here, so nothing may
        // be emitted after an error.
        emitter.onNext(new FileDownloadItem().setStatus(-1).setMessage(message)
            .setProgress(-1));
        emitter.onComplete();
    }

    /**
     * 发送进度消息，与上次相同的非0进度以及连续的0进度不再发送，超过100的进度按100发送
     *
     * @param emitter         发射器
     * @param progress        进度
     * @param needProgress    是否需要进度
     * @param totalFrameCount 总帧数
     */
    public void sendProgressMessage(@NonNull ObservableEmitter<FileDownloadItem> emitter, int progress, boolean needProgress,
                                    long totalFrameCount) {
        // When needProgress is false, no progress item is emitted and lastProgress and
        // zeroProgressSent are left unchanged.
        if (!needProgress) {
            return;
        }
        AppLogger.info(TAG, "sendProgressMessage progress:" + progress
            + " lastProgress:" + lastProgress + " totalFrameCount:" + totalFrameCount);
        // A value equal to the last one is dropped unless it is 0. A 0 is sent only once until a
        // non-zero value clears zeroProgressSent. Example: the inputs 0, 0, 5, 5, 0, 0 emit 0, 5,
        // 0.
        if (progress != lastProgress || progress == 0) {
            if (progress == 0 && zeroProgressSent) {
                return;
            }
            // Values over 100 are clamped before they are emitted and stored, so 120 is sent and
            // recorded as 100.
            if (progress > 100) {
                AppLogger.error(getClass().getSimpleName(), "progress > 100");
                progress = 100;
            }
            zeroProgressSent = progress == 0;
            FileDownloadItem item = new FileDownloadItem().setStatus(1)
                .setProgress(progress);
            // totalLen is set only for a positive frame count. Zero or a negative count leaves it
            // unset on the item.
            if (totalFrameCount > 0) {
                item.setTotalLen(totalFrameCount);
            }
            emitter.onNext(item);
            lastProgress = progress;
        }
    }

    /**
     * 发送导出完成消息
     *
     * @param emitter  发射器
     * @param filePath 文件路径
     * @param fileName 文件名
     * @param data     数据
     */
    public void sendSuccessMessage(@NonNull ObservableEmitter<FileDownloadItem> emitter, String filePath, String fileName,
                                   byte[] data) {
        AppLogger.info(TAG, "sendSuccessMessage method start.");
        emitter.onNext(new FileDownloadItem().setStatus(0).setProgress(100)
            .setFilePath(filePath).setFileName(fileName).setFileContent(data));
        // Completing the emitter ends the stream, so this must be the last message of an export.
        emitter.onComplete();
    }

    /**
     * 设置文件目录
     *
     * @param fileDir 文件目录
     */
    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }
}
