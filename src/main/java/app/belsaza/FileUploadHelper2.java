/*
 * Uploads every selected file to every device and reports one combined result to the inherited
 * listener. dealUpload fans out over deviceList; for each device createUploadFlow builds upload
 * params per selected file, runs them through fileService.uploadFile, reports status-11 items as
 * progress and drops them, then pairs the device with the remaining items. The pairs are gathered
 * into one list for onFinished, while any error ends the whole run through notifyError with a null
 * result.
 */
package app.belsaza;

import android.text.TextUtils;
import android.util.Pair;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.annotations.NonNull;

import app.log.AppLogger;

import io.reactivex.rxjava3.observers.DisposableObserver;

import app.opensite2.SizeTextUtil;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 上传所选文件到各设备
 */
public class FileUploadHelper2 extends FileUploadHelper {

    public static final String TAG = "UploadFileHelper";

    /**
     * DIFF_TYPE and CRL_TYPE are the only strings getFileTypeCode maps; matching is exact and
     * case-sensitive, and only the CRL key carries a leading dot.
     */
    public static final String DIFF_TYPE = "diff";

    public static final String CRL_TYPE = ".crl";

    /**
     * 构造方法
     *
     * @param deviceList     设备列表
     * @param fileSelectList 文件路径集合
     */
    public FileUploadHelper2(List<Device> deviceList, List<FileSelectItem> fileSelectList) {
        super(deviceList, fileSelectList);
    }

    /**
     * Valid when at least one selected item has a non-empty path; netElementId is not consulted,
     * and an empty selection returns false before any streaming.
     */
    @Override
    public boolean checkParams(String netElementId) {
        if (CollectionUtil.isEmpty(fileSelectList)) {
            return false;
        }
        return fileSelectList.stream().anyMatch(FileUploadHelper2::isFileSelected);
    }

    public static boolean isFileSelected(FileSelectItem item) {
        return !TextUtils.isEmpty(item.getFilePath());
    }

    /**
     * Both flatMap calls cap concurrency at 2, so at most two devices, each with at most two
     * uploads, run at once. flatMap merges results as they arrive, so the final list follows
     * completion order, not deviceList order. No observeOn is applied, so listener callbacks run
     * on whichever thread emits. An empty deviceList still reaches onFinished, with an empty list.
     */
    @Override
    public void dealUpload() {
        // 逐个设备建立上传流程，汇总结果后回调监听器
        Observable.fromIterable(deviceList)
                .flatMap(this::createUploadFlow, 2)
                .toList(16)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<List<Pair<Device, List<FileDownloadItem>>>>() {
                    @Override
                    public void onNext(@NonNull List<Pair<Device, List<FileDownloadItem>>> downloadItems) {
                        AppLogger.info(TAG, SizeTextUtil.buildSizeText(downloadItems, new StringBuilder("dealUpload result size: ")));
                        // The listener is read once into a local so the null check and the call
                        // use the same reference.
                        UploadListener listener = FileUploadHelper2.this.listener;
                        if (listener != null) {
                            listener.onFinished(downloadItems);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // One failed upload fails the collected list, so results already gathered for
                    // other devices are discarded.
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        FileUploadHelper2.this.notifyError(throwable);
                    }
                });
    }

    /**
     * Example: ".crl" gives 7 and "diff" gives 6, while ".CRL", "crl" or null give -1.
     */
    @Override
    public int getFileTypeCode(String type) {
        if (TextUtils.equals(type, CRL_TYPE)) {
            return 7;
        } else if (TextUtils.equals(type, DIFF_TYPE)) {
            return 6;
        }
        return -1;
    }

    /**
     * toList waits for all of this device's uploads, so each device emits exactly one Pair,
     * possibly holding an empty list, or an error.
     */
    private ObservableSource createUploadFlow(Device device) {
        return Observable.fromIterable(fileSelectList.stream()
                        // 将 fileSelectList 转为 FileUploadParams 列表
                        .map(fileItem -> buildUploadParams(device, fileItem))
                        .collect(Collectors.toList()))
                // 上传文件
                .flatMap(fileService::uploadFile, 2)
                // 状态为 11 的项通知监听器后被过滤掉
                .filter(downloadItem -> filterDownloadItem(device, downloadItem))
                .toList(16)
                // 把当前 device 的所有文件流聚合为一个 List<FileDownloadItem>
                // 结果：一个 device → 一个 List<FileDownloadItem>
                .toObservable()
                // 将每个 device 的所有文件上传结果包装为一个 Pair<Device, List<FileDownloadItem>>
                .map(downloadItem -> pairDeviceWithItems(device, downloadItem));
    }

    /**
     * Logs each item's file type and status before pairing; the list comes from toList and is
     * never null.
     */
    private static Pair<Device, List<FileDownloadItem>> pairDeviceWithItems(Device device, List<FileDownloadItem> downloadItem) {
        if (!CollectionUtil.isEmpty(downloadItem)) {
            for (FileDownloadItem fileDownloadItem : downloadItem) {
                AppLogger.info(TAG, "dealUpload item fileType: " + fileDownloadItem.getFileType()
                        + " status: " + fileDownloadItem.getStatus());
            }
        }
        return new Pair<>(device, downloadItem);
    }

    private FileUploadParams buildUploadParams(Device device, FileSelectItem item) {
        return buildUploadParams(device.getDeviceId(), item);
    }

    /**
     * Returns false for status 11 so the item leaves the result after a progress callback. The
     * pair is (index in deviceList, device count): the second of three devices gives (1, 3), and a
     * device listed twice reports its first index.
     */
    private boolean filterDownloadItem(Device device, FileDownloadItem downloadItem) {
        boolean isMatch = downloadItem.getStatus() == 11;
        if (isMatch && this.listener != null) {
            this.listener.onFileProgress(device, new Pair<>(deviceList.indexOf(device), deviceList.size()), downloadItem);
        }
        return !isMatch;
    }

    /**
     * Passing null to onFinished lets listeners tell failure from success, which always delivers a
     * list, possibly empty.
     */
    private void notifyError(@NonNull Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("dealUpload onError throwable: ")));
        UploadListener listener = FileUploadHelper2.this.listener;
        if (listener != null) {
            listener.onFinished(null);
        }
    }
}
