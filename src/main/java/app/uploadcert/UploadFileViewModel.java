/*
 * Loads the certificate configuration entries for a screen, checks chosen files and runs a
 * certificate upload, reporting results through LiveData that the view observes. loadCommonFiles
 * fetches the entries into uploadCertList, or posts a SettingMessage on failure. uploadCertFiles
 * takes such entries, turns the SELECT entries into FileSelectItem objects, and hands them to a
 * CertificateUploadHelper whose listener receives the callbacks. The start and finish callbacks
 * toggle uploadingState and the inherited load state. The finish callback also turns each device's
 * file results into a name, a success flag and a message, and posts them to uploadResults.
 * uploadCompleted changes only through setUploadCompleted.
 */
package app.uploadcert;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.belsaza.CertificateUploadHelper;
import app.belsaza.FileUploadHelper;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.upbean.CertFileType;
import com.velrotia.app.platform.commonsetting.upbean.DataType;
import com.velrotia.app.platform.commonsetting.upbean.FileItemBean;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UploadFileViewModel extends LoadingViewModel {
    private static final String TAG = "UploadFileViewModel";

    /**
     * Holds the entries from the last successful loadCommonFiles call; it can be null if the
     * response carried no data.
     */
    private final MutableLiveData<List<UploadCertConfigData>> uploadCertList = new MutableLiveData<>();

    /**
     * Receives a SettingMessage built from the error code whenever loadCommonFiles fails.
     */
    private final MutableLiveData<SettingMessage> settingMessage = new MutableLiveData<>();

    /**
     * true from the upload's onStart until its onFinished posts false.
     */
    private final MutableLiveData<Boolean> uploadingState = new MutableLiveData<>();

    /**
     * One entry per distinct device result: the device name paired with a success flag and the
     * text to show.
     */
    private final MutableLiveData<List<Pair<String, Pair<Boolean, String>>>> uploadResults = new MutableLiveData<>();

    /**
     * Only setUploadCompleted writes this; nothing else in this class posts to it.
     */
    private final MutableLiveData<Boolean> uploadCompleted = new MutableLiveData<>();

    public UploadFileViewModel() {
    }

    /**
     * 验证文件数据是否完整
     *
     * @param listFile 文件地址的集合
     * @return false,数据完整，true,数据不完整
     */
    public boolean isFileListInvalid(List<FileItemBean> listFile) {
        // The result is inverted, so true means the list cannot be used. A null or empty list, a
        // null element, a null file name, or a null or empty path each return true. An empty file
        // name still passes, because only null is checked for the name.
        if (CollectionUtil.isEmpty(listFile)) {
            return true;
        }
        for (int i = 0; i < listFile.size(); i++) {
            FileItemBean fileItemBean = listFile.get(i);
            if (fileItemBean == null) {
                return true;
            }
            if (fileItemBean.getFileName() == null || TextUtils.isEmpty(fileItemBean.getPath())) {
                return true;
            }
        }
        return false;
    }

    private Pair<String, Pair<Boolean, String>> convertUploadResult(Pair<Device, List<FileDownloadItem>> result) {
        Device device = result.first;
        List<FileDownloadItem> uploadResultList = result.second;
        // A device counts as successful only if every item has status 10; allMatch is true for an
        // empty list, so a device with no items counts as a success.
        boolean success = uploadResultList.stream().allMatch(item -> item.getStatus() == 10);
        String collect = uploadResultList.stream().map(FileDownloadItem::getMessage)
            .filter(message -> !TextUtils.isEmpty(message))
            .collect(Collectors.joining(";"));
        // If StringUtils.isEmptySting finds the joined text empty, the fixed error text is used;
        // on success the success text, a line break and the joined text replace it. For statuses
        // [10, 10] and messages ["done", ""], the result is the success text, a line break, then
        // "done". For statuses [10, 4] with no messages, it is just the error text.
        String message = StringUtils.isEmptySting(collect) ? getUploadErrorText(collect) : collect;
        if (success) {
            message = getUploadSuccessText(message) + System.lineSeparator() + collect;
        }
        return new Pair<>(device.getDeviceName(), new Pair<>(success, message));
    }

    /**
     * Ignores its argument and returns only the string resource; convertUploadResult appends the
     * joined messages itself, and getUploadErrorText likewise ignores its argument.
     */
    private String getUploadSuccessText(String message) {
        return Kits.getString(com.velrotia.app.configuration.R.string.cer_upload_success);
    }

    private String getUploadErrorText(String message) {
        return Kits.getString(com.velrotia.app.configuration.R.string.cer_upload_error);
    }

    private List<Pair<String, Pair<Boolean, String>>> convertUploadResults(List<Pair<Device, List<FileDownloadItem>>> uploadResult) {
        // Pairs missing a device or a result list are dropped. distinct relies on Pair.equals
        // comparing both members, so two devices with the same name, flag and message collapse
        // into one entry.
        return uploadResult.stream().filter(pair -> pair.first != null && pair.second != null)
            .map(this::convertUploadResult).distinct()
            .collect(Collectors.toList());
    }

    public LiveData<Boolean> getUploadingState() {
        return uploadingState;
    }

    /**
     * 请求证书文件列表
     *
     * @param applicationId 操作类型
     * @param params        设备查询条件
     */
    public void loadCommonFiles(int applicationId, @Nullable Map<String, String> params) {
        // The service is obtained asynchronously, the request runs on the I/O scheduler and the
        // callback is observed on the main thread. The compose step ties the subscription to the
        // inherited mLifeComDisposable under the name "getCommonFileList".
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(service -> service.getCommonFileList(applicationId, params))
            .compose(mLifeComDisposable.createDisposable("getCommonFileList"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<UploadCertConfigData>>() {
                @Override
                public LoadState handleSucceed(BaseResponse<List<UploadCertConfigData>> baseResponse) {
                    List<UploadCertConfigData> data = baseResponse.getData();
                    // postValue also accepts null, so observers may receive null when the response
                    // has no data.
                    uploadCertList.postValue(data);
                    return LoadState.SUCCEED;
                }

                @Override
                public void onFailed(int code, String msg) {
                    AppLogger.error(TAG, "getCommonFileList onFailed code= " + code + " msg= " + msg);
                    SettingMessage message = new SettingMessage(code);
                    settingMessage.postValue(message);
                }
            }, this, false));
    }

    @NonNull
    public Optional<UploadCertConfigData> findFirstGroupItem(List<UploadCertConfigData> listInfo) {
        // Only the first GROUP entry is considered. Optional.map turns the null returned for a
        // missing or empty child list into an empty Optional, so callers see empty both when no
        // GROUP entry exists and when it has no children.
        return listInfo.stream().filter(data -> DataType.GROUP.getId() == data.getItemType())
            .findFirst().map(data -> {
                if (data != null && !Kits.isEmpty(data.getItemGroupList())) {
                    return data.getItemGroupList().get(0);
                }
                return null;
            });
    }

    /**
     * 证书上传
     *
     * @param devicePath    设备路径参数
     * @param applicationId 证书的操作类型
     * @param listInfo      文件参数
     */
    public void uploadCertFiles(@Nullable String devicePath, int applicationId,
                                @Nullable List<UploadCertConfigData> listInfo, int operType) {
        // For a null or empty list, or when no SELECT entry carries a file, nothing is uploaded
        // and no state is posted, so uploadingState stays unchanged.
        if (listInfo == null || listInfo.size() == 0) {
            return;
        }
        List<FileSelectItem> dataList = buildSelectItems(applicationId, listInfo);
        if (dataList.size() == 0) {
            return;
        }

        // Every helper field, including listener and operType, is set before dealUpload starts the
        // upload.
        CertificateUploadHelper uploadHelper = new CertificateUploadHelper(null, dataList);
        uploadHelper.bitStreamDeviceId = devicePath;
        uploadHelper.applicationId = applicationId;
        uploadHelper.listener = new FileUploadHelper.UploadListener() {
            @Override
            public void onStart() {
                onStateChanged(LoadState.LOADING);
                uploadingState.postValue(true);
            }

            @Override
            public void onFileProgress(Device device, Pair<Integer, Integer> progress, FileDownloadItem fileDownloadItem) {
                // Both progress callbacks only log; no progress value reaches the LiveData.
                AppLogger.debug(TAG, "onUploadProgress---1");
            }

            @Override
            public void onDeviceUpdate(Device device, Pair<Integer, Integer> deviceCounter,
                                       List<FileDownloadItem> device2FileResult) {
                AppLogger.debug(TAG, "onUploadProgress---2");
            }

            @Override
            public void onFinished(List<Pair<Device, List<FileDownloadItem>>> pairList) {
                // The load state goes to SUCCEED and uploadingState to false even when individual
                // devices failed; the per-device outcome appears only in uploadResults.
                onStateChanged(LoadState.SUCCEED);
                uploadingState.postValue(false);
                List<Pair<Device, List<FileDownloadItem>>> uploadList;
                // A null result list is replaced by one placeholder pair of a new Device and a
                // single FileDownloadItem(0, -11). That pair passes the null filter, so observers
                // still receive one result entry instead of nothing.
                if (pairList == null) {
                    List<FileDownloadItem> uploadItemList = Collections.singletonList(new FileDownloadItem(0, -11));
                    uploadList = Collections.singletonList(new Pair<>(new Device(), uploadItemList));
                } else {
                    uploadList = pairList;
                }
                uploadResults.postValue(convertUploadResults(uploadList));
            }
        };
        uploadHelper.operType = operType;
        uploadHelper.dealUpload();
    }

    private List<FileSelectItem> buildSelectItems(int applicationId, List<UploadCertConfigData> listInfo) {
        List<FileSelectItem> dataList = new ArrayList<>();
        // Computed once and shared by every KEY entry that addFileItem handles below.
        Optional<UploadCertConfigData> firstGroup = findFirstGroupItem(listInfo);
        // Only SELECT entries become upload items; GROUP and other entries are skipped here.
        listInfo.stream().filter(data -> DataType.SELECT.getId() == data.getItemType())
            .forEach(itemBean -> {
                addFileItem(firstGroup, dataList, itemBean);
            });
        // The single-CA flag depends on the whole input list having exactly one entry, not on
        // dataList. A lone SELECT entry with applicationId OCPP_CA sets the flag on its item,
        // while the same entry plus a GROUP entry gives size 2 and leaves it unset.
        if (!dataList.isEmpty() && listInfo.size() == 1 && applicationId == CaUploadType.OCPP_CA.value) {
            dataList.get(0).setUploadSingleCaCer(true);
        }

        return dataList;
    }

    private static void addFileItem(Optional<UploadCertConfigData> firstGroup, List<FileSelectItem> dataList,
                                    UploadCertConfigData itemBean) {
        List<FileItemBean> listValue = itemBean.getItemListValue();
        // Entries with no chosen file are skipped rather than added empty.
        if (listValue == null || listValue.size() == 0) {
            return;
        }
        // Only the first chosen file of an entry is uploaded. Its path must be non-null, since new
        // File throws NullPointerException for a null path.
        FileItemBean item = listValue.get(0);
        File file = new File(item.getPath());
        FileSelectItem selectItem = new FileSelectItem();
        selectItem.setTitle(itemBean.getItemLeftTitle());
        selectItem.setType(itemBean.getItemCertType());
        // A KEY entry takes its key value from the first GROUP child's right value; without such a
        // child, the key value is left unset.
        if (CertFileType.KEY.getSuffix().equals(itemBean.getItemCertType())) {
            firstGroup.ifPresent(certData -> selectItem.setKeyValue(certData.getItemRightValue()));
        }
        // getParent returns null when the path has no directory part, so the directory can be
        // null.
        selectItem.setFileDir(file.getParent());
        selectItem.setFilePath(item.getPath());
        selectItem.setFileName(item.getFileName());
        dataList.add(selectItem);
    }

    public LiveData<List<UploadCertConfigData>> getUploadCertList() {
        return uploadCertList;
    }

    public LiveData<Boolean> getUploadCompleted() {
        return uploadCompleted;
    }

    public LiveData<SettingMessage> getSettingMessage() {
        return settingMessage;
    }

    public void setUploadCompleted(boolean completed) {
        // postValue can be called from any thread and delivers on the main thread; rapid
        // successive posts may coalesce, so observers see only the last value.
        uploadCompleted.postValue(completed);
    }

    public LiveData<List<Pair<String, Pair<Boolean, String>>>> getUploadResults() {
        return uploadResults;
    }
}
