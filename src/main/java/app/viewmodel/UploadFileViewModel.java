/*
 * Backs the upload pages for certificates, CRL files, multiple CAs and diff packages, chosen by
 * the page type passed to setPageType, which must be set before the other calls. The page type
 * decides which items loadSelectItems offers, which helper startUpload creates, and which success
 * or error text is shown. startUpload hands devices and chosen files to a FileUploadHelper. Its
 * listener turns the per-device FileDownloadItem lists into device-name, success and message
 * entries on deviceUploadResults. uploadFiles is a separate path that uploads through
 * FileManagerApi, and writeSignalValue sets one signal and posts the response.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.belsaza.CertificateUploadHelper;
import app.belsaza.FileUploadHelper;
import app.belsaza.FileUploadHelper2;
import app.connect.ServiceException;
import app.connect.ServiceFacade;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import app.opensite2.SizeTextUtil;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 文件上传ViewModel
 *
 */
public class UploadFileViewModel extends LoadingViewModel {
    /**
     * 证书类型
     */
    public static final String TYPE_CER = "cer";

    /**
     * PLI升级包类型
     */
    public static final String TYPE_DIFF = "diff";

    /**
     * CER_CRL认证文件类型
     */
    public static final String TYPE_CER_CRL = "cer_crl";

    /**
     * 多CA认证文件
     */
    public static final String TYPE_MULTI_CA = "multi_ca";

    private static final String TAG = "UploadFileViewModel";

    /**
     * Item type keys that mapFileType turns into numeric upload types; "cer" and "diff" are the
     * same strings as the public page-type constants TYPE_CER and TYPE_DIFF.
     */
    private static final String TYPE_CA = "ca";
    private static final String TYPE_CER_FILE = "cer";
    private static final String TYPE_KEY = "key";
    private static final String TYPE_VALUE = "value";
    private static final String TYPE_DIFF_FILE = "diff";
    private static final String TYPE_CRL = "crl";
    /**
     * Used as an item type on non-bin CRL pages; mapFileType gives it the same code as TYPE_CRL.
     */
    private static final String CRL_SUFFIX = ".crl";
    /**
     * 选择文件的列表数据
     */
    private final MutableLiveData<List<FileSelectItem>> mSelectItems = new MutableLiveData<>();
    /**
     * Holds a success flag and message; startUpload reads the current message and passes it to
     * checkParams.
     */
    private final MutableLiveData<Pair<Boolean, String>> mUploadResult = new MutableLiveData<>();
    /**
     * One entry per device: device name paired with its success flag and message.
     */
    private final MutableLiveData<List<Pair<String, Pair<Boolean, String>>>> deviceUploadResults =
            new MutableLiveData<>();
    /**
     * uploadFiles posts the filtered result list, or null when the service is missing or the
     * upload fails.
     */
    private final MutableLiveData<List<FileDownloadItem>> mDownloadItems = new MutableLiveData<>();
    /**
     * Null signals that no service was found or that setSignals failed.
     */
    private final MutableLiveData<BaseResponse<List<SignalValue>>> mResponse = new MutableLiveData<>();
    /**
     * Null until setPageType is called; with null, loadSelectItems posts an empty list and the
     * message helpers use their generic texts.
     */
    private String mPageType;

    /**
     * 设置当前页面类型
     *
     * @param type 页面类型
     */
    public void setPageType(String type) {
        mPageType = type;
    }

    /**
     * 获取选择项数据
     *
     * @return 选择项列表LiveData
     */
    public LiveData<List<FileSelectItem>> getSelectItems() {
        return mSelectItems;
    }

    /**
     * 加载选择项数据
     */
    public void loadSelectItems() {
        List<FileSelectItem> items = new ArrayList<>();
        // Each page type yields its own items; an unknown or null type posts an empty list.
        if (TextUtils.equals(mPageType, TYPE_CER)) {
            items.add(new FileSelectItem(BaseApp.getContext().getString(R.string.cer_title_ca), "ca"));
            items.add(new FileSelectItem(BaseApp.getContext().getString(R.string.cer_title_cer), "cer"));
            items.add(new FileSelectItem(BaseApp.getContext().getString(R.string.cer_title_key), "key"));
        } else if (TextUtils.equals(mPageType, TYPE_DIFF)) {
            items.add(new FileSelectItem(BaseApp.getContext().getString(R.string.diff_title), "diff"));
        } else if (TextUtils.equals(mPageType, TYPE_CER_CRL)) {
            // On site-family builds whose protocol contains "bin", the CRL item uses type "crl"
            // and does not need activation; otherwise its type is ".crl". Both map to the same
            // upload code.
            if (AppUtils.isSiteFamily() && FeatureUtils.getProtocol().contains("bin")) {
                FileSelectItem item = new FileSelectItem(Kits.getString(R.string.cfg_cer_crl_upload), TYPE_CRL);
                item.setNeedActive(false);
                items.add(item);
            } else {
                items.add(new FileSelectItem(BaseApp.getContext().getString(R.string.cfg_cer_crl_upload), CRL_SUFFIX));
            }
        } else if (TextUtils.equals(mPageType, TYPE_MULTI_CA)) {
            FileSelectItem item = new FileSelectItem(BaseApp.getContext().getString(R.string.cer_title_ca), "ca");
            item.setMultiCa(true);
            if (AppUtils.isSiteFamily() && FeatureUtils.getProtocol().contains("bin")) {
                item.setNeedActive(false);
            }
            items.add(item);
        }
        // postValue lets this run off the main thread.
        mSelectItems.postValue(items);
    }

    /**
     * The type must be non-null, because a switch on a null String throws NullPointerException.
     * Example: "key" gives 4, "crl" and ".crl" both give 7, and an unknown type gives -1.
     */
    private int mapFileType(String type) {
        switch (type) {
            case TYPE_CA:
                return 2;
            case TYPE_CER_FILE:
                return 3;
            case TYPE_KEY:
                return 4;
            case TYPE_VALUE:
                return 5;
            case TYPE_DIFF_FILE:
                return 6;
            case TYPE_CRL:
            case CRL_SUFFIX:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * 获取上传结果LiveData
     *
     * @return 上传结果LiveData
     */
    public LiveData<Pair<Boolean, String>> getUploadResult() {
        return mUploadResult;
    }

    /**
     * 获取响应数据LiveData
     *
     * @return 响应数据LiveData
     */
    public MutableLiveData<BaseResponse<List<SignalValue>>> getResponse() {
        return mResponse;
    }

    /**
     * 获取下载项LiveData
     *
     * @return 下载项列表LiveData
     */
    public MutableLiveData<List<FileDownloadItem>> getDownloadItems() {
        return mDownloadItems;
    }

    /**
     * 获取设备上传结果LiveData
     *
     * @return 设备上传结果列表LiveData
     */
    public LiveData<List<Pair<String, Pair<Boolean, String>>>> getDeviceUploadResults() {
        return deviceUploadResults;
    }

    /**
     * 写入信号值
     *
     * @param signalId    信号ID
     * @param signalValue 信号值
     */
    public void writeSignalValue(int signalId, String signalValue) {
        // A null service posts a null response right away, which setValue requires to happen on
        // the main thread.
        SignalService signal = ServiceFacade.getService(SignalService.class);
        if (Objects.nonNull(signal)) {
            ArrayList<SignalValue> list = new ArrayList<>();
            SignalValue val = signal.findSignal(signalId);
            // If the signal id is not found, setSignals is still called, with an empty list.
            if (val != null) {
                val.fromString(signalValue);
                list.add(val);
            }
            // Work runs on io and results arrive on the main thread, which makes setValue inside
            // the callbacks valid.
            signal.setSignals(0, "0", list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<BaseResponse<List<SignalValue>>>() {
                        @Override
                        public void onError(Throwable e) {
                            mResponse.setValue(null);
                        }

                        @Override
                        public void onNext(BaseResponse<List<SignalValue>> listBaseResponse) {
                            mResponse.setValue(listBaseResponse);
                        }
                    });
        } else {
            mResponse.setValue(null);
        }
    }

    /**
     * 上传文件列表
     *
     * @param fileItems 文件选择项列表
     */
    public void uploadFiles(List<FileSelectItem> fileItems) {
        List<FileUploadParams> params = fileItems.stream()
                .map(new FileSelectMapper(this))
                .collect(Collectors.toList());
        FileManagerApi api = null;
        // A ServiceException is only logged and falls through to the null check, so a failed
        // lookup and a null service both post null.
        try {
            api = ServiceFacade.getService(FileManagerApi.class);
        } catch (ServiceException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        if (api == null) {
            AppLogger.error(TAG, "fileManager service is null");
            mDownloadItems.postValue(null);
            return;
        }
        FileManagerApi finalApi = api;
        // concatMap uploads one parameter set at a time in list order, prefetching 2. Results that
        // pass FileDownloadFilter2 are gathered into a single list, with 16 as the capacity hint,
        // and posted from the io thread.
        Observable.fromIterable(params).concatMap(finalApi::uploadFile, 2)
                .filter(new FileDownloadFilter2()).toList(16).toObservable()
                .subscribeOn(Schedulers.io()).subscribe(new DefaultObserver<List<FileDownloadItem>>() {
                    @Override
                    public void onNext(List<FileDownloadItem> fileDownloadItems) {
                        AppLogger.info(TAG, "upload result:" + fileDownloadItems.toString());
                        mDownloadItems.postValue(fileDownloadItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null tells observers the batch failed.
                        AppLogger.info(TAG, ThrowableMessageUtils.appendMessage(e, new StringBuilder("upload error:")));
                        mDownloadItems.postValue(null);
                    }
                });
    }

    /**
     * 发送上传结果
     *
     * @param isSuccess 是否成功
     * @param message   提示信息
     */
    public void postUploadResult(boolean isSuccess, String message) {
        mUploadResult.postValue(new Pair<>(isSuccess, message));
    }

    public static boolean isStatusNotCancelled(FileDownloadItem item) {
        return item.getStatus() != 11;
    }

    public static boolean isStatusSucceeded(FileDownloadItem item) {
        return item.getStatus() == 10;
    }

    public static boolean isNotEmptyText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Returns null for a null item or an empty path, so callers must handle null entries.
     * Otherwise it builds params with one file, the mapped type and the device id under
     * "param_device_id".
     */
    FileUploadParams buildUploadParams(String deviceId, FileSelectItem item) {
        if (item == null) {
            return null;
        }
        String path = item.getFilePath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileUploadParams fileUploadParams = new FileUploadParams();
        fileUploadParams.setFileList(Collections.singletonList(new File(path)));
        fileUploadParams.setFileType(mapFileType(item.getType()));
        HashMap<String, String> params = new HashMap<>();
        params.put("param_device_id", deviceId);
        fileUploadParams.setParams(params);
        return fileUploadParams;
    }

    /**
     * 开始上传
     *
     * @param devices  设备列表
     * @param selected 已选择的文件
     */
    public void startUpload(List<Device> devices, List<FileSelectItem> selected) {
        // A null or empty selection is a no-op that posts nothing.
        if (selected == null || selected.size() == 0) {
            return;
        }
        // The previous upload result's message, or "" if none has been posted, is checked by the
        // helper.
        String errMsg = getUploadResult().getValue() == null ? "" : getUploadResult().getValue().second;
        AppLogger.info(TAG, "dealUpload mPageType: " + mPageType);
        // True only on CRL pages of site-family builds whose protocol contains "bin".
        boolean isBinSite = TextUtils.equals(mPageType, TYPE_CER_CRL)
                && AppUtils.isSiteFamily() && FeatureUtils.getProtocol().contains("bin");
        FileUploadHelper fileUpload;
        // Certificate, multi-CA and bin-site CRL uploads use CertificateUploadHelper; diff,
        // non-bin CRL and unset page types use FileUploadHelper2.
        if (TextUtils.equals(mPageType, TYPE_CER)
                || TextUtils.equals(mPageType, TYPE_MULTI_CA)
                || isBinSite) {
            fileUpload = new CertificateUploadHelper(devices, selected);
            // Multi-CA pages set a fixed operation type and cache device "1", and bin-site CRL
            // pages set a different operation type. The two cases never overlap, because isBinSite
            // requires the CRL page type.
            if (TextUtils.equals(mPageType, TYPE_MULTI_CA)) {
                ((CertificateUploadHelper) fileUpload).setOperType(100);
                ((CertificateUploadHelper) fileUpload).setCacheDevice("1");
            }
            if (isBinSite) {
                ((CertificateUploadHelper) fileUpload).setOperType(101);
            }
        } else {
            fileUpload = new FileUploadHelper2(devices, selected);
        }
        // When checkParams rejects the input, the upload stops before the listener is attached, so
        // no load state changes.
        if (!fileUpload.checkParams(errMsg)) {
            return;
        }
        // The listener is attached before dealUpload so onStart and onFinished reach this view
        // model.
        fileUpload.setListener(new CommonUploadListener());
        fileUpload.dealUpload();
    }

    /**
     * Produces one entry per device, in the same order as the input.
     */
    private List<Pair<String, Pair<Boolean, String>>> convertUploadResults(List<Pair<Device, List<FileDownloadItem>>> data) {
        return data.stream().map(this::parseUploadResult).collect(Collectors.toList());

    }

    private Pair<String, Pair<Boolean, String>> parseUploadResult(Pair<Device, List<FileDownloadItem>> result) {
        Device device = result.first;
        // A device succeeds only when every item passes FileDownloadFilter; an empty item list
        // counts as success, since allMatch on an empty stream is true.
        boolean isSuccess = result.second.stream().allMatch(new FileDownloadFilter()::test);
        AppLogger.info(TAG, "parseUploadResult isSuccess: " + isSuccess);

        // Item messages accepted by StringValidPredicate are joined with ";".
        String itemMessage = result.second.stream()
                .map(FileDownloadItem::getMessage)
                .filter(new StringValidPredicate()::test)
                .collect(Collectors.joining(";"));
        String failMessage = itemMessage;
        if (StringUtils.isEmptySting(failMessage)) {
            failMessage = getUploadErrorMessage();
        }
        // Example: item messages "a" and "b" give "a;b". On success the message is the success
        // text, a line separator, then "a;b"; on failure it is "a;b". If there are no item
        // messages, a failure shows the page's error text.
        String message = isSuccess ?
                getUploadSuccessMessage()
                        + (StringUtils.isEmptySting(itemMessage) ? "" : System.lineSeparator() + itemMessage)
                : failMessage;
        AppLogger.info(TAG, "parseUploadResult failMessage: " + failMessage + " message: " + message);
        return new Pair<>(device.getDeviceName(), new Pair<>(isSuccess, message));
    }

    /**
     * Diff and certificate pages get their own error text; CRL, multi-CA and unset pages get the
     * generic one.
     */
    private String getUploadErrorMessage() {
        String errMsg;
        if (TextUtils.equals(mPageType, TYPE_DIFF)) {
            errMsg = BaseApp.getContext().getString(R.string.pli_diff_upload_error);
        } else if (TextUtils.equals(mPageType, TYPE_CER)) {
            errMsg = BaseApp.getContext().getString(R.string.cer_upload_error);
        } else {
            errMsg = Kits.getString(R.string.upload_cer_fail);
        }
        return errMsg;
    }

    /**
     * Follows the same page-type choice as getUploadErrorMessage, but for success text.
     */
    private String getUploadSuccessMessage() {
        String errMsg;
        if (TextUtils.equals(mPageType, TYPE_DIFF)) {
            errMsg = BaseApp.getContext().getString(R.string.pli_diff_upload_success);
        } else if (TextUtils.equals(mPageType, TYPE_CER)) {
            errMsg = BaseApp.getContext().getString(R.string.cer_upload_success);
        } else {
            errMsg = Kits.getString(R.string.upload_cer_success);
        }
        return errMsg;
    }

    /**
     * Listener that maps the helper's lifecycle onto this view model's load state and result
     * LiveData.
     */
    private class CommonUploadListener implements FileUploadHelper.UploadListener {
        @Override
        public void onStart() {
            onStateChanged(LoadState.LOADING);
        }

        /**
         * Progress callbacks only log; no LiveData is updated during the upload.
         */
        @Override
        public void onDeviceUpdate(Device device, Pair<Integer, Integer> index, List<FileDownloadItem> items) {
            AppLogger.debug(TAG, "onUploadProgress 2");
        }

        @Override
        public void onFileProgress(Device device, Pair<Integer, Integer> index, FileDownloadItem item) {
            AppLogger.debug(TAG, "onUploadProgress 1");
        }

        @Override
        public void onFinished(List<Pair<Device, List<FileDownloadItem>>> result) {
            AppLogger.info(TAG, SizeTextUtil.buildSizeText(result, new StringBuilder("onUploadFinish size: ")));
            // The load state becomes SUCCEED even when some devices failed; per-device failures
            // appear only in deviceUploadResults.
            onStateChanged(LoadState.SUCCEED);
            List<Pair<Device, List<FileDownloadItem>>> outputs;
            // A null result is replaced by one entry holding a new Device and a single
            // FileDownloadItem, so the view still receives one result row.
            if (result != null) {
                outputs = result;
            } else {
                outputs = Collections
                        .singletonList(new Pair<>(new Device(),
                                Collections
                                        .singletonList(new FileDownloadItem(0, -11))));
            }
            // postValue is used because the helper's callback thread is not fixed here.
            deviceUploadResults.postValue(convertUploadResults(outputs));
        }
    }
}
