/*
 * Builds the certificate selection options for a page type and runs certificate or CRL uploads to
 * a list of devices, publishing both through LiveData. loadCerFileSelectList records showAllItem
 * and posts the options. startUploadCer later reads the same pageType and showAllItem to check the
 * chosen files in checkSubmitParams and to configure a CertificateUploadHelper. It then attaches a
 * listener and starts the upload. The listener moves the load state to loading and then succeeded,
 * and turns per-device results into display pairs through CertFileHelper. setPageType and
 * loadCerFileSelectList should therefore run before startUploadCer.
 */
package app.certificate;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.belsaza.CertificateUploadHelper;
import app.belsaza.FileUploadHelper;

import java.util.Collections;
import java.util.List;

import app.log.AppLogger;

import app.charge.signal.CertFileHelper;

/**
 * 证书管理展示页面viewModel
 *
 */
public class CertificateManageSystemViewModel extends LoadingViewModel {
    public static final String TAG = "CertificateManageSystemViewModel";

    /**
     * Selects both the options and the check path. Only "cer", "diff" and "crl" produce options,
     * and uploads go ahead only for "cer" and "crl".
     */
    public String pageType;

    /**
     * Written by loadCerFileSelectList and read later by checkSubmitParams and by the upload
     * result building, so it reflects the most recent list load.
     */
    public boolean showAllItem;

    /**
     * 展示选项看类型
     */
    public final MutableLiveData<List<FileSelectItem>> fileSelectLiveData = new MutableLiveData<>();

    /**
     * Upload results as built by CertFileHelper.buildDeviceUploadResults; each entry pairs a
     * string with a boolean and a string.
     */
    public final MutableLiveData<List<Pair<String, Pair<Boolean, String>>>> pairLiveData = new MutableLiveData<>();

    /**
     * 获取选项列表
     *
     * @return List
     */
    public LiveData<List<FileSelectItem>> getFileSelectList() {
        return fileSelectLiveData;
    }

    /**
     * 获取上传结果列表
     *
     * @return List
     */
    public LiveData<List<Pair<String, Pair<Boolean, String>>>> getUploadResultList() {
        return pairLiveData;
    }

    /**
     * 加载文件选择列表
     *
     * @param isShowAllItem 展示不仅是仅展示根证书，而是全部证书 证书页面展示
     */
    public void loadCerFileSelectList(boolean isShowAllItem) {
        this.showAllItem = isShowAllItem;
        List<FileSelectItem> fileSelectItemList = LogListHelper.logAndNewList(TAG,
            new Object[]{"loadCerFileSelectList isShowAllItem = " + isShowAllItem});
        // TextUtils.equals accepts null, so a null pageType falls through to the logging branch
        // and an empty list is posted. For example, "cer" with isShowAllItem true yields ca, cer
        // and key items, while false yields only ca.
        if (TextUtils.equals(pageType, "cer")) {
            fileSelectItemList.add(new FileSelectItem(Kits.getString("i18n_fi_sun_root_certify"), "ca"));
            if (isShowAllItem) {
                fileSelectItemList.add(new FileSelectItem(Kits.getString("i18n_fi_sun_client_certify"), "cer"));
                fileSelectItemList.add(new FileSelectItem(Kits.getString("i18n_fi_sun_key_file"), "key"));
            }
        } else if (TextUtils.equals(pageType, "diff")) {
            fileSelectItemList.add(new FileSelectItem(Kits.getString(R.string.diff_title), "diff"));
        } else if (TextUtils.equals(pageType, "crl")) {
            fileSelectItemList.add(new FileSelectItem(Kits.getString("co_charge_crl_certificate"), "crl"));
        } else {
            AppLogger.info(TAG, "loadCerFileSelectList mPageType = " + pageType);
        }
        fileSelectLiveData.postValue(fileSelectItemList);
    }

    /**
     * 设置类型
     *
     * @param pageType 页面类型
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * 开始上传证书
     *
     * @param uploadDeviceList 上传列表
     * @param selectItems      所有显示选项
     * @param applicationId    设备证书分类
     * @param operatType       上传
     */
    public void startUploadCer(List<Device> uploadDeviceList, List<FileSelectItem> selectItems, String applicationId,
                               int operatType) {
        if (CollectionUtil.isEmpty(selectItems)) {
            AppLogger.error(TAG, "startUploadCer list = null.");
            return;
        }
        if (!TextUtils.equals(pageType, "cer") && !TextUtils.equals(pageType, "crl")) {
            AppLogger.error(TAG, "startUploadCer page type not cer and crl.");
            return;
        }
        CertificateUploadHelper certificateUploadHelper =
            new CertificateUploadHelper(uploadDeviceList, selectItems, operatType);
        // The check runs before the listener is set, so a failed check returns without any load
        // state change.
        if (!checkSubmitParams(certificateUploadHelper, applicationId, pageType, selectItems)) {
            return;
        }
        certificateUploadHelper.listener = new FileUploadHelper.UploadListener() {
            @Override
            public void onStart() {
                AppLogger.info(TAG, "startUploadCer onUploadStart.");
                onStateChanged(LoadState.LOADING);
            }

            @Override
            public void onDeviceUpdate(Device device, Pair<Integer, Integer> pair, List<FileDownloadItem> itemList) {
            }

            @Override
            public void onFileProgress(Device device, Pair<Integer, Integer> pair, FileDownloadItem item) {
            }

            @Override
            public void onFinished(List<Pair<Device, List<FileDownloadItem>>> results) {
                onStateChanged(LoadState.SUCCEED);
                AppLogger.info(TAG, "startUploadCer onUploadFinish result = " + results);
                // A null result is replaced by one entry holding a new Device and a
                // FileDownloadItem(0, -11), so the result builder always receives a list.
                List<Pair<Device, List<FileDownloadItem>>> deviceFileUploadItemList =
                    (results == null) ? Collections.singletonList(
                        new Pair<>(new Device(),
                            Collections.singletonList(new FileDownloadItem(0, -11)))) : results;
                pairLiveData.postValue(
                    CertFileHelper.buildDeviceUploadResults(deviceFileUploadItemList, pageType, showAllItem));
            }
        };
        // Called only after the listener is assigned, so the upload's callbacks have a listener to
        // reach.
        certificateUploadHelper.dealUpload();
    }

    /**
     * 校验提交参数
     */
    public final boolean checkSubmitParams(CertificateUploadHelper helper, String applicationId, String openPage,
                                           List<FileSelectItem> itemList) {
        boolean checkSuccess;
        // openPage is not null when reached from startUploadCer, whose guard admits only "cer" and
        // "crl".
        switch (openPage) {
            case "cer":
                if (!showAllItem) {
                    checkSuccess = hasFileOfType("ca", itemList);
                    // The device id is set whether or not the "ca" check passed.
                    helper.setBitStreamDeviceId("0x5000");
                } else {
                    // 其他证书分别校验
                    checkSuccess = helper.checkParams(applicationId);
                }
                break;
            case "crl":
                checkSuccess = hasFileOfType("crl", itemList);
                // The operation type 44 is set on the helper even when no crl file was selected.
                helper.setOperType(44);
                break;
            default:
                checkSuccess = false;
        }
        AppLogger.info(TAG, "checkSubmitParams pageType = " + openPage + " checkSuccess = " + checkSuccess);
        return checkSuccess;
    }

    /**
     * 是否已选择指定类型的文件，未选择时提示
     */
    public final boolean hasFileOfType(String type, List<FileSelectItem> itemList) {
        for (FileSelectItem item : itemList) {
            // An item counts only if its file path is not empty and its type equals the requested
            // type exactly.
            if (StringUtils.isEmptySting(item.getFilePath()) || !type.equals(item.getType())) {
                continue;
            }
            return true;
        }
        // Reached when no item matched, including an empty list, so the user sees a toast and
        // false is returned.
        ToastUtils.show(Kits.getString(R.string.platform_no_file_set));
        return false;
    }
}
