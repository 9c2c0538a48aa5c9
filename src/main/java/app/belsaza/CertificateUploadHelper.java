/*
 * Checks and uploads selected certificate material (CA, certificate, key file, key value, CRL,
 * lite certificate) to each target device, and reports the results through the inherited
 * UploadListener. A caller sets operType, and optionally applicationId and bitStreamDeviceId, then
 * calls checkParams with the key password and, if that passes, dealUpload. dealUpload indexes the
 * selected items by type and picks the types to send with getUploadTypes. uploadFiles then builds
 * one FileUploadParams list per device and calls FileManagerApi.uploadCertificates for one device
 * at a time. The listener gets onStart, then onDeviceUpdate for each device whose results contain
 * a status-11 item, then one onFinished with the collected pairs, or with null on any error or
 * when the service is missing.
 */
package app.belsaza;

import android.text.TextUtils;
import android.util.Pair;

import app.connect.ServiceFacade;
import app.connect.ServiceException;
import app.log.AppLogger;
import app.opensite2.SizeTextUtil;
import app.startup.StringAppender;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.util.AppToastUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 证书上传业务封装类，抽象出结果回调
 */
public class CertificateUploadHelper extends FileUploadHelper {
    /**
     * 公钥证书类型
     */
    public static final String TYPE_CA = "ca";
    /**
     * 私钥证书类型
     */
    public static final String TYPE_CER = "cer";
    /**
     * 私钥密钥类型
     */
    public static final String TYPE_KEY = "key";

    /**
     * 密钥类型
     */
    public static final String TYPE_VALUE = "value";
    /**
     * 证书吊销类型
     */
    public static final String TYPE_CRL = "crl";


    /**
     * 精简公钥证书类型
     */
    public static final String TYPE_LITE_CER = "liteCer";
    public static final String TAG = "UploadCertificateFileHelper";

    /**
     * 上传证书（公钥、私钥、密钥、列表）
     */
    public static final int OPER_TYPE_UPLOAD = 100;

    /**
     * 上传证书（CRL注销证书列表）
     */
    public static final int OPER_TYPE_REVOKE = 101;

    /**
     * 证书操作的类型
     */
    public int operType;

    /**
     * 证书的应用ID,默认为1
     */
    public int applicationId = 1;

    /**
     * 证书上传
     * 码流转发设备序列号
     */
    public String bitStreamDeviceId = "";

    public String cacheDevice = "";

    /**
     * applicationId stays 1 unless setApplicationId is called; an empty or null device list is
     * handled by the superclass constructor.
     */
    public CertificateUploadHelper(List<Device> deviceList, List<FileSelectItem> fileSelectList) {
        super(deviceList, fileSelectList);
    }

    public CertificateUploadHelper(List<Device> deviceList, List<FileSelectItem> fileSelectList, int applicationId) {
        super(deviceList, fileSelectList);
        this.applicationId = applicationId;
    }


    /**
     * On site-family builds this keeps only items whose status is not 11, so the succeeded entries
     * are dropped from each device's result; on other builds the list is returned unchanged.
     */
    public final List<FileDownloadItem> filterSiteFamilyDownloads(List<FileDownloadItem> list) {
        if (!AppUtils.isSiteFamily()) {
            return list;
        }
        return (List<FileDownloadItem>) list.stream().filter(new DownloadNotDoneFilter()).collect(Collectors.toList());
    }

    /**
     * True when the item has a file path and its type ends with "crl"; it is a suffix test, so any
     * type ending in "crl" counts, not only an exact match of TYPE_CRL.
     */
    public static boolean isCrlItem(FileSelectItem item) {
        return !StringUtils.isEmptySting(item.getFilePath()) && !StringUtils.isEmptySting(item.getType()) && item.getType().endsWith(TYPE_CRL);
    }

    /**
     * True when a file is chosen, or when an item of type "key" carries a typed key value instead
     * of a file.
     */
    public static boolean hasFileOrKeyValue(FileSelectItem item) {
        return !TextUtils.isEmpty(item.getFilePath()) || (TextUtils.equals(item.getType(), TYPE_KEY) && !TextUtils.isEmpty(item.getKeyValue()));
    }

    /**
     * Status 11 is the only value this check accepts; uploadFiles uses it to decide whether to
     * call onDeviceUpdate.
     */
    public static boolean isDownloadSucceeded(FileDownloadItem item) {
        return item.getStatus() == 11;
    }

    /**
     * Status 10 or -11 counts here; uploadFiles keeps a device in the final result only if at
     * least one of its items matches.
     */
    public static boolean isDownloadFailed(FileDownloadItem item) {
        return item.getStatus() == 10 || item.getStatus() == -11;
    }

    /**
     * Exact complement of isDownloadSucceeded; filterSiteFamilyDownloads uses it to keep non-11
     * items.
     */
    public static boolean isDownloadNotSucceeded(FileDownloadItem item) {
        return item.getStatus() != 11;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setBitStreamDeviceId(String bitStreamDeviceId) {
        this.bitStreamDeviceId = bitStreamDeviceId;
    }

    /**
     * The multi-CA upload page marks its helper with "1"; the mark is kept with the helper.
     */
    public void setCacheDevice(String cacheDevice) {
        this.cacheDevice = cacheDevice;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    /**
     * The checks run in a fixed order: an empty or null list fails; an upload with any multi-CA
     * item passes at once; a revoke needs a CRL item with a path; otherwise the feature switch
     * chooses between the strict certificate check and a loose one.
     */
    @Override
    public boolean checkParams(String pwdInput) {
        if (CollectionUtil.isEmpty(fileSelectList)) {
            return false;
        }
        // A multi-CA upload passes without any file or password check.
        if (getOperType() == OPER_TYPE_UPLOAD && hasMultiCa()) {
            return true;
        }
        // A revoke shows a toast and fails when no item passes isCrlItem; a revoke never falls
        // through to the checks below.
        if (getOperType() == OPER_TYPE_REVOKE) {
            boolean fileCRLSet = fileSelectList.stream().anyMatch(new CrlFileFilter());
            AppLogger.info(TAG, StringAppender.appendBoolean("checkParams CRL anyMatch: ", fileCRLSet));
            if (!fileCRLSet) {
                AppToastUtils.show(BaseApp.getContext().getString(R.string.platform_no_file_set));
            }
            return fileCRLSet;
        }
        // With the certificate-manager feature on, ca, cer, key and the password are all checked;
        // without it, a single item with a file or a key value is enough.
        if (SupportFeature.dealCheckFeature("feature_cer_manager_config")) {
            return checkCertificateSet(pwdInput);
        }
        return fileSelectList.stream().anyMatch(new KeyOrFileFilter());
    }

    /**
     * onStart is sent before any check, and every exit path below ends in onFinished, so a
     * listener that got onStart always gets a finish call.
     */
    @Override
    public void dealUpload() {
        if (listener != null) {
            listener.onStart();
        }
        // 数据容错
        Map<String, FileSelectItem> paramMap = new HashMap<>();
        for (FileSelectItem selectItem : fileSelectList) {
            String type = selectItem.getType();
            // Dots are removed from the type before it is used as a key. For example, a type "c.a"
            // is stored under "ca". If two items map to the same key, the later one replaces the
            // earlier one. A null type is stored under a null key.
            String key = type != null ? type.replaceAll("\\.", "") : null;
            paramMap.put(key, selectItem);
        }
        int operType = getOperType();
        AppLogger.info(TAG, "dealUpload operType: " + operType);
        // 根据操作类型获取需要上传的类型
        List<String> uploadTypeList = getUploadTypes(operType);

        // The service is looked up again here rather than taken from the fileService field; a
        // lookup failure is only logged and is handled by the null check below.
        FileManagerApi connector = null;
        try {
            connector = ServiceFacade.getService(FileManagerApi.class);
        } catch (ServiceException serviceException) {
            AppLogger.error(TAG, "dealUpload ServiceException: " + serviceException.getMessage());
        }
        // Without a connector nothing is uploaded; onFinished(null) is the same signal used for
        // upload errors.
        if (Objects.isNull(connector)) {
            AppLogger.error(TAG, "dealUpload connector is null.");
            if (listener != null) {
                listener.onFinished(null);
            }
            return;
        }
        uploadFiles(paramMap, operType, uploadTypeList, connector);
    }

    /**
     * Reports any error in the device pipeline as onFinished(null), so partial results from
     * earlier devices are not passed on.
     */
    public final void onUploadError(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("dealUploadFile onError throwable: ")));
        if (listener != null) {
            listener.onFinished(null);
        }
    }

    /**
     * Maps the six type constants to codes, for example "ca" to 2, "key" to 4 and "crl" to 7. Any
     * other string, or null, gives -1.
     */
    @Override
    public int getFileTypeCode(String type) {
        if (TextUtils.equals(type, TYPE_CA)) {
            return 2;
        }
        if (TextUtils.equals(type, TYPE_CER)) {
            return 3;
        }
        if (TextUtils.equals(type, TYPE_KEY)) {
            return 4;
        }
        if (TextUtils.equals(type, TYPE_VALUE)) {
            return 5;
        }
        if (TextUtils.equals(type, TYPE_CRL)) {
            return 7;
        }
        if (TextUtils.equals(type, TYPE_LITE_CER)) {
            return 8;
        }

        return -1;
    }

    /**
     * Only items with a file path are counted, so a key item that has only a typed value does not
     * set hasKey here.
     */
    public final boolean checkCertificateSet(String pwdInput) {
        // 含有私钥证书、私钥
        boolean hasCer = false;
        boolean hasKey = false;
        boolean needPsw = true;

        // 含有CA公钥证书
        boolean hasCa = false;
        for (FileSelectItem item : fileSelectList) {
            if (StringUtils.isEmptySting(item.getFilePath())) {
                continue;
            }
            // A String switch throws NullPointerException on a null type, so this line needs every
            // item with a path to have a type.
            switch (item.getType()) {
                case TYPE_CA:
                    hasCa = true;
                    break;
                case TYPE_CER:
                    hasCer = true;
                    break;
                case TYPE_KEY:
                    // needPsw starts true and is replaced by each key item in turn, so the last
                    // key item with a path decides whether a password is required.
                    needPsw = item.isSecretRequired();
                    hasKey = true;
                    break;
                default:
                    break;
            }
        }

        // 校验，私钥证书文件或私钥文件未录入
        if (!hasCer || !hasKey) {
            ToastUtils.show(BaseApp.getContext().getString(R.string.platform_file_set_fail));
            return false;
        }

        // The CA check comes after the cer/key check, so a list missing both the key and the CA
        // shows only the file-set-failure toast.
        if (!hasCa) {
            ToastUtils.show(BaseApp.getContext().getString(R.string.platform_no_file_set));
            return false;
        }

        // 私钥密码为空且私钥需要密码
        if (StringUtils.isEmptySting(pwdInput) && needPsw) {
            ToastUtils.show(BaseApp.getContext().getString(R.string.platform_key_pass_empty));
            return false;
        }
        // Example: ca, cer and a key item whose isSecretRequired() is false pass even with an
        // empty pwdInput.
        return true;
    }

    /**
     * Returns false for a null list; hasSingleCaCer and hasLiteCa have no such guard and expect a
     * non-null list.
     */
    public final boolean hasMultiCa() {
        if (fileSelectList == null) {
            return false;
        }
        return fileSelectList.stream().anyMatch(new MultiCaFilter());
    }

    public final boolean hasSingleCaCer() {
        for (FileSelectItem fileSelectItem : fileSelectList) {
            if (fileSelectItem.isUploadSingleCaCer()) {
                return true;
            }
        }
        return false;
    }

    /**
     * cer, key, ca and crl become file parameters with the forwarding device id attached; liteCer
     * becomes a file parameter without it; "value" is built from the key item; any other type
     * gives null. A missing map entry also gives null, through buildUploadParams.
     */
    public final FileUploadParams buildParamsForType(String deviceId, String type, Map<String, FileSelectItem> paramMap) {
        if (Kits.multiOrLogical(TextUtils.equals(type, TYPE_CER), TextUtils.equals(type, TYPE_KEY),
                TextUtils.equals(type, TYPE_CA), TextUtils.equals(type, TYPE_CRL))) {
            FileUploadParams uploadFileParams = buildUploadParams(deviceId, paramMap.get(type));
            // A null or empty bitStreamDeviceId is sent as an empty string, never as null.
            if (Objects.nonNull(uploadFileParams)) {
                // 证书上传添加码流转发设备序列号
                uploadFileParams.setBitStreamDeviceId(StringUtils.isEmptySting(bitStreamDeviceId) ? "" : bitStreamDeviceId);
            }
            return uploadFileParams;
        }
        if (TYPE_LITE_CER.equals(type)) {
            return buildUploadParams(deviceId, paramMap.get(type));
        }
        // The "value" entry reads the item stored under "key", because the typed key value lives
        // on that item.
        if (TextUtils.equals(type, TYPE_VALUE)) {
            return buildKeyValueParams(deviceId, type, paramMap.get(TYPE_KEY));
        }
        return null;
    }

    /**
     * Gives null when there is no key item, when its value is empty, or when isHasUploadKeyValue()
     * is already true. buildUploadList skips null, so in each of these cases no value entry is
     * sent.
     */
    public final FileUploadParams buildKeyValueParams(String deviceId, String type, FileSelectItem fileSelectedItem) {
        if (fileSelectedItem == null) {
            return null;
        }
        String keyValue = fileSelectedItem.getKeyValue();
        if (TextUtils.isEmpty(keyValue)) {
            return null;
        }
        if (fileSelectedItem.isHasUploadKeyValue()) {
            return null;
        }
        // Unlike file parameters, this one carries no file list, only param_value and the device
        // id, with the type code of "value" (5).
        FileUploadParams param = new FileUploadParams();
        param.setFileType(getFileTypeCode(type));
        HashMap<String, String> map = new HashMap<>();
        map.put("param_value", keyValue);
        map.put("param_device_id", deviceId);
        param.setParams(map);
        param.setUploadSingleCaCer(fileSelectedItem.isUploadSingleCaCer());
        param.setMultiCa(fileSelectedItem.isMultiCa());
        param.setNeedActive(fileSelectedItem.isNeedActive());
        return param;
    }

    /**
     * 按照顺序依次向各设备上传文件
     */
    public final void uploadFiles(Map<String, FileSelectItem> paramMap, int operType, List<String> uploadTypeList, FileManagerApi connector) {
        AppLogger.info(TAG, "dealUploadFile mDeviceList = " + CollectionUtil.getSize(deviceList) + " operType: " + operType);
        // concatMap runs the devices one after another in list order, with a prefetch of 2.
        // toList(16) gathers every surviving pair into a single list, 16 being only its starting
        // capacity. The work is subscribed on the io scheduler and nothing switches threads back,
        // so listener callbacks do not run on the main thread.
        Observable.fromIterable(deviceList).concatMap(selectedDevice -> {
            // operType 44 is treated the same as OPER_TYPE_REVOKE; it selects operation function
            // type 2, and every other operType selects 1.
            boolean isRevocation = operType == 44 || operType == OPER_TYPE_REVOKE;
            AppLogger.info(TAG, StringAppender.appendBoolean("dealUploadFile isRevocation: ", isRevocation));
            String deviceId = selectedDevice.getDeviceId();
            // 构建上传文件参数
            int operFunType = isRevocation ? 2 : 1;
            List<FileUploadParams> uploadFileList = buildUploadList(uploadTypeList, deviceId, paramMap, operFunType);
            AppLogger.info(TAG, SizeTextUtil.buildSizeText(uploadFileList, new StringBuilder("dealUploadFile size: ")));
            // For each device's result list this both notifies the UI and decides whether the
            // device stays in the final result.
            return connector.uploadCertificates(uploadFileList).filter(downloadItemList -> {
                boolean fileSuccess = downloadItemList.stream().anyMatch(new DownloadSucceededFilter());
                boolean fileFail = downloadItemList.stream().anyMatch(new DownloadFailedFilter());
                // The progress pair is the device's position and the list size. For example, the
                // second of three devices gives (1, 3). indexOf returns the first equal device.
                if (fileSuccess && listener != null) {
                    // 证书下载成功后，通知界面
                    listener.onDeviceUpdate(selectedDevice, new Pair<>(deviceList.indexOf(selectedDevice), deviceList.size()), downloadItemList);
                }
                // A device stays in the final result only if at least one of its items has a
                // failed status; devices whose items are all successes or other statuses are
                // dropped here.
                return fileFail;
            }).map(downloadItemList -> new Pair<>(selectedDevice, filterSiteFamilyDownloads(downloadItemList)));
        }, 2).toList(16).toObservable().subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<List<Pair<Device, List<FileDownloadItem>>>>() {
            // Called once, after every device has finished, with the whole gathered list.
            @Override
            public void onNext(@NonNull List<Pair<Device, List<FileDownloadItem>>> pairList) {
                AppLogger.info(TAG, SizeTextUtil.buildSizeText(pairList, new StringBuilder("dealUploadFile onNext pairList size: ")));
                if (listener == null) {
                    return;
                }
                // 单CA证书/多CA证书时对结果去重
                boolean isSingelCAUpload = hasSingleCaCer() || hasMultiCa();
                // distinct relies on Pair.equals, which compares both the device and its result
                // list. Duplicates are removed only for single-CA or multi-CA uploads, or on
                // site-family builds.
                if (!CollectionUtil.isEmpty(pairList) && (isSingelCAUpload || AppUtils.isSiteFamily())) {
                    pairList = pairList.stream().distinct().collect(Collectors.toList());
                }
                AppLogger.info(TAG, SizeTextUtil.buildSizeText(pairList, new StringBuilder("dealUploadFile onNext pairList final size: ")));
                listener.onFinished(pairList);
            }

            @Override
            public void onComplete() {}

            // An error from any device ends the whole run, and the pairs already gathered are not
            // delivered.
            @Override
            public void onError(@NonNull Throwable e) {
                onUploadError(e);
            }
        });
    }

    public int getApplicationId() {
        return applicationId;
    }

    /**
     * Builds the parameters in the order of uploadTypeList and skips types that give null. For
     * example, types [ca, cer, key, value] with the key value already uploaded yield three
     * entries. The same applicationId and operFunType are stamped on each entry.
     */
    public final List<FileUploadParams> buildUploadList(List<String> uploadTypeList, String deviceId, Map<String, FileSelectItem> paramMap, int operFunType) {
        ArrayList<FileUploadParams> params = new ArrayList<>();
        for (String type : uploadTypeList) {
            FileUploadParams uploadParam = buildParamsForType(deviceId, type, paramMap);
            if (uploadParam == null) {
                continue;
            }
            // 设置证书应用ID
            uploadParam.setApplicationId(applicationId);
            uploadParam.setOperationFunType(operFunType);
            params.add(uploadParam);
        }
        return params;
    }

    /**
     * 根据操作类型，获取需要上传的类型
     *
     * @param operType 操作类型
     * @return 需要上传的类型列表
     */
    public final List<String> getUploadTypes(int operType) {
        // Checked in priority order: revoke first, then single or multi CA, then lite CA, then the
        // full set. A list that has both a multi-CA item and a lite item therefore uploads only
        // "ca".
        if (operType == 44 || operType == OPER_TYPE_REVOKE) {
            // CRL注销证书列表 直接上传 CRL文件的参数
            return Collections.singletonList(TYPE_CRL);
        } else if (hasSingleCaCer() || hasMultiCa()) {
            // 单CA证书或多CA证书，直接上传CA证书
            return Collections.singletonList(TYPE_CA);
        } else if (hasLiteCa()) {
            return Collections.singletonList(TYPE_LITE_CER);
        } else {
            // This order becomes the order of the upload list sent to each device.
            return Arrays.asList(TYPE_CA, TYPE_CER, TYPE_KEY, TYPE_VALUE);
        }
    }

    public final boolean hasLiteCa() {
        for (FileSelectItem fileSelectItem : fileSelectList) {
            if (fileSelectItem.isLiteCa()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the field as set; its default of 0 matches neither OPER_TYPE_UPLOAD nor
     * OPER_TYPE_REVOKE.
     */
    public int getOperType() {
        return operType;
    }
}
