/*
 * Lets the user manage certificates on a set of devices passed in through the intent extras. On
 * start it queries the devices' certificates through the view model, and the reported cert type
 * arrives in onReadCertType. The user can then switch the cert type, with RSA needing an extra
 * confirmation. The user can also pick a .cer, .crt or .pem file and upload it to every device.
 * Results come back through LiveData observers, which dismiss the loading indicator and show a
 * dialog. deviceList, filePath, currentCertType and pendingCertType are the state shared between
 * the click handlers and those observers.
 */
package com.velrotia.app.site.battery.cer;

import app.site.belsaza.IntentCertPredicateFunction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import app.site.belsaza.BelsaZaViewModel;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioCerManageActivity;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.DebouncedClickListener;

import app.site.databinding.LanleRioLiCertManagerBinding;

import ixvelia.DialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.dialog2.TextContentDialog;

import app.toast.ToastUtil;

/**
 * liti 证书管理
 */
public class LanleRioLiCertManagerActivity extends MVVMBaseActivity<BelsaZaViewModel, LanleRioLiCertManagerBinding> {
    public static final String TAG = "LanleRioLiCertManagerActivity";
    /**
     * 选择证书文件的请求码
     */
    public static final int REQUEST_CODE_SELECT_FILE = 10_001;
    /**
     * 加载liteCa按钮
     */
    public View submitButton;
    /**
     * Maps the cert type code sent to the devices to its display name. It is filled in initView
     * with "0" for ECC and "1" for RSA. The chosen key comes back to showSwitchDialog.
     */
    public LinkedHashMap<String, String> certTypes;
    /**
     * Gets two entries in initView, in the same order as the two certTypes entries: an empty
     * string and then the RSA tip menu text. It is handed to the single choice dialog with
     * certTypes.
     */
    public final List<String> certTypeNames = new ArrayList<>();
    /**
     * Read from the "key_device_list" extra. The same list is passed to every query, switch and
     * upload, and upload results are matched to it by index.
     */
    public ArrayList<Device> deviceList;
    /**
     * Set only in onActivityResult, so it stays null until a file has been picked. uploadFile
     * sends it unchanged.
     */
    public String filePath;
    /**
     * 当前证书格式
     */
    public String currentCertType;
    /**
     * Holds the value sent in switchCert. It is copied into currentCertType only when the switch
     * response reports success.
     */
    public String pendingCertType; // 切换中的目标值

    @Override
    public Class<BelsaZaViewModel> getDefaultVMClass() {
        return BelsaZaViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_li_cert_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no device list, so the page closes before anything reads
        // deviceList.
        if (bundle == null) {
            AppLogger.error(TAG, "initData extras is null");
            ToastUtil.showShortToast(this, getString(R.string.no_data));
            finish();
            return;
        }
        deviceList = bundle.getParcelableArrayList("key_device_list");
        int size = CollectionUtil.getSize(deviceList);
        AppLogger.info(TAG, "initData size: " + size);
        // An empty list ends the page, because showCertTypeDialog reads deviceList.get(0) and
        // every view model call needs at least one device.
        if (size == 0) {
            ToastUtil.showShortToast(this, getString(R.string.no_data));
            finish();
        }
    }

    @Override
    public void initObserver() {
        // 传递证书类型（如 "cer"）
        mViewModel.setPageType("cer");
        // 2. Observe Switch Result
        mViewModel.getCertResponse().observe(this, baseResponse -> {
            // Handle Generic BaseResponse (for Switch)
            showSwitchResultDialog(baseResponse);
        });
        // 3. Observe Upload State
        observeUploadState();
        // 4、监听读取证书格式返回值
        mViewModel.getCertValue()
                .observe(this, this::onReadCertType);
        // 触发初始加载
        showLoading();
        // The answer to this query arrives through getCertValue in onReadCertType, which dismisses
        // this loading indicator.
        mViewModel.queryDeviceCerts(deviceList);
    }

    private void observeUploadState() {
        // 监听上传状态列表
        mViewModel.getDeviceUploadResults().observe(this,
                pairs -> {
                    // Each entry pairs a label (first) with an inner pair whose first is the
                    // Boolean success flag.
                    dismissLoading();
                    final StringBuilder uploadMsg = new StringBuilder();
                    AppLogger.info(TAG, "getUploadState list size: " + CollectionUtil.getSize(pairs));
                    boolean isAllLoadSuccess = false;
                    // With a single result, the message uses the entry's own label. With several
                    // results, the message takes device names from deviceList by position. A
                    // result past the end of deviceList gets no name.
                    if (pairs.size() == 1) {
                        Boolean first = pairs.get(0).second.first;
                        AppLogger.info(TAG, "isSuccess: " + first);
                        // A null flag counts as a failure.
                        isAllLoadSuccess = first != null && first;
                        String uploadContent = isAllLoadSuccess ?
                                getString(R.string.cfg_import_success) : getString(R.string.cfg_import_failed);
                        uploadMsg.append(pairs.get(0).first).append(" ").append(uploadContent);
                    } else {
                        // allMatch returns true on an empty list. An empty result list is
                        // therefore treated as full success, and the message then holds only the
                        // update tip. Example: two results, the first succeeding and the second
                        // failing, give "A success", a line break, "B failed", and
                        // isAllLoadSuccess is false.
                        isAllLoadSuccess = pairs.stream().allMatch(LanleRioLiCertManagerActivity::isUploadSuccess);
                        for (int i = 0; i < pairs.size(); i++) {
                            if (i < deviceList.size()) {
                                uploadMsg.append(deviceList.get(i).getDeviceName()).append(" ");
                            }
                            if (Boolean.TRUE.equals(pairs.get(i).second.first)) {
                                uploadMsg.append(getString(R.string.cfg_import_success));
                            } else {
                                uploadMsg.append(getString(R.string.cfg_import_failed));
                            }
                            // 除最后一条之外换行
                            if (i != pairs.size() - 1) {
                                uploadMsg.append(System.lineSeparator());
                            }
                        }
                    }
                    AppLogger.info(TAG, "initObserver getUploadState isAllLoadSuccess: " + isAllLoadSuccess);
                    // 上传成功后 提示用户更新证书
                    if (isAllLoadSuccess) {
                        uploadMsg.append(System.lineSeparator())
                                .append(System.lineSeparator())
                                .append(getString(R.string.site_update_cert_tips));
                    }
                    // The lambda below can capture only an effectively final variable, hence this
                    // copy.
                    boolean finalIsAllLoadSuccess = isAllLoadSuccess;
                    DialogHelper.showMessageDialog(getString(R.string.site_hm_load_lite_ca), uploadMsg.toString(),
                            Kits.getString(R.string.uikit_ok),
                            view -> onUploadStateConfirmed(finalIsAllLoadSuccess, view),
                            getSupportFragmentManager());
                    // After any failure the submit button is shown, so the user can upload the
                    // same filePath again through onLoadLiteCaClick. It is hidden once every
                    // device succeeded.
                    if (!isAllLoadSuccess) {
                        submitButton.setVisibility(View.VISIBLE);
                    } else {
                        submitButton.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Uses raw Pair types. pair.second must be a Pair whose first is a Boolean or null; anything
     * else throws ClassCastException.
     */
    public static boolean isUploadSuccess(Pair pair) {
        Boolean first = (Boolean) ((Pair) pair.second).first;
        AppLogger.info(TAG, "first: " + first);
        return first != null && first;
    }

    private void showSwitchResultDialog(BaseResponse baseResponse) {
        dismissLoading();
        // The dialog text is the response message. Pressing OK runs onSwitchConfirmed, which
        // re-queries only on success.
        DialogHelper.showMessageDialog(getString(R.string.site_hm_switch_cert), baseResponse.getMsg(),
                Kits.getString(R.string.uikit_ok),
                view -> onSwitchConfirmed(baseResponse, view), getSupportFragmentManager());
    }

    public final void onReadCertType(String value) {
        AppLogger.info(TAG, "getReadCertTypeResult value: " + value);
        dismissLoading();
        // An empty value leaves currentCertType as it was. showCertTypeDialog then falls back to
        // the first device's cert type.
        if (StringUtils.isEmptySting(value)) {
            return;
        }
        currentCertType = value; // 保存当前读取到的真值

    }

    @Override
    public void initView() {
        super.initView();
        ((DPTitleBar) findViewById(R.id.site_li_cert_manage_titleBar))
                .setSubTitle(getString(R.string.cmp_cert_cer_manage))
                .getBinding()
                .navIcon.setOnClickListener(new DebouncedClickListener(this::onBackClick));
        mDataBinding.siteLiCerManageReplace.setRightIcon(R.drawable.icon_site_right_arrow, null);
        mDataBinding.siteLiCerManageReplace.setTitle(getString(R.string.cer_manage));
        mDataBinding.siteLiCerManageReplace.setOnClickListener(this::onCertManageClick);
        mDataBinding.siteLiCerManageLoadLite.setRightIcon(R.drawable.icon_site_right_arrow, null);
        mDataBinding.siteLiCerManageLoadLite.setTitle(getString(R.string.site_hm_load_lite_ca));
        mDataBinding.siteLiCerManageLoadLite.setOnClickListener(this::onSelectFileClick);
        //初始化值和显示名称。
        certTypes = new LinkedHashMap<>();
        certTypes.put("0", "ECC");
        certTypes.put("1", "RSA");
        certTypeNames.add("");
        certTypeNames.add(getString(R.string.site_hm_load_rsa_tips_menu));
        mDataBinding.siteLiCerManageSwitch.setRightIcon(R.drawable.icon_site_right_arrow, null);
        mDataBinding.siteLiCerManageSwitch.setTitle(getString(R.string.site_hm_switch_cert));
        mDataBinding.siteLiCerManageSwitch.setOnClickListener(this::onSwitchCertClick);
        mDataBinding.siteLiCerManageSwitch.setDividerVisible(false);
        // The submit button is looked up by id rather than through the data binding. It starts the
        // same upload as picking a file.
        submitButton = findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this::onLoadLiteCaClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public final void onCertManageClick(View view) {
        Intent intent = new Intent(this, LanleRioCerManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_device_list", deviceList);
        startActivity(intent.putExtras(bundle));
    }

    public final void onSelectFileClick(View view) {
        selectFile();
    }

    public final void onSwitchCertClick(View view) {
        showCertTypeDialog();
    }

    public final void onLoadLiteCaClick(View view) {
        uploadFile();
    }

    public final void onSwitchConfirmed(BaseResponse response, View v) {
        AppLogger.info(TAG, "getSwitchResult msg " + response.getMsg());
        // On failure currentCertType keeps its old value and pendingCertType is left as it was. On
        // success the devices are queried again to show the new state.
        if (response.isSuccess()) {
            // 切换成功后刷新列表
            currentCertType = pendingCertType; // 切换成功后同步当前值
            showLoading();
            mViewModel.queryDeviceCerts(deviceList);
        }
    }

    public static void onUploadStateConfirmed(boolean isAllLoadSuccess, View v) {
        AppLogger.info(TAG, "getUploadState isAllLoadSuccess " + isAllLoadSuccess);
    }

    private void selectFile() {
        Bundle bundle = new Bundle();
        String initPath;
        try {
            // The canonical path of external storage is the directory the file manager opens in.
            // If resolving it throws IOException, the picker is not opened.
            initPath = Environment.getExternalStorageDirectory().getCanonicalPath();
        } catch (IOException e) {
            ToastUtil.showShortToast(this, getString(R.string.plf_requested_unknown_error));
            AppLogger.error(TAG, "selectFile ex: " + e.getMessage());
            return;
        }
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", initPath);
        String[] fileSuffixTypeAllow = new String[]{".cer", ".crt", ".pem"};
        // Prefixes each suffix with "|" and then drops the first character, giving
        // ".cer|.crt|.pem". An empty suffix array would give an empty filter.
        StringBuilder sb = new StringBuilder();
        for (String string : fileSuffixTypeAllow) {
            sb.append("|").append(string);
        }
        bundle.putString("file_manager_filter_suffix",
                sb.length() > 0 ? sb.substring(1) : sb.toString());
        Intent intent = new Intent(this, LanleRioLogManagerActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    /**
     * 显示类型选择对话框（读取+切换入口）
     */
    public final void showCertTypeDialog() {
        // The first device stands in for the whole selection. Its cert type is used only when no
        // value has been read yet.
        String currentValue = deviceList.get(0).getCertType();
        if (TextUtils.isEmpty(currentCertType)) {
            currentCertType = currentValue; // 未读取到时使用设备的证书类型
        }
        AppLogger.info(TAG, "showSwitchDialog mCerType: " + currentCertType);
        // 弹出证书类型选择框，选择后回调
        DialogHelper.showSingleChoiceDialog(
                getString(R.string.site_hm_switch_cert),
                certTypes,
                currentCertType,
                getSupportFragmentManager(),
                this::showSwitchDialog,
                certTypeNames
        );
    }

    /**
     * Code "1" (RSA) first shows a non-cancelable warning, and the switch starts only on the
     * confirm button; cancel just closes the dialog. Any other code switches at once. The value is
     * returned unchanged to the dialog callback.
     */
    public final String showSwitchDialog(String switchValue) {
        AppLogger.info(TAG, "showSwitchDialog code: " + switchValue);
        if ("1".equals(switchValue)) {
            TextContentDialog dialog = TextContentDialog.ofTitleAndContent(getString(R.string.site_hm_switch_cert), getString(R.string.site_hm_load_rsa_tips));
            dialog.setCancelable(false);
            dialog.buttonSetting(
                    bindings -> {
                        // 取消按钮
                        bindings.appendFlatButton(2, Kits.getString(R.string.uikit_cancel), v -> dialog.dismiss())
                                .appendBottomRightButton(4, Kits.getString(R.string.uikit_confirm_switch), v -> {
                                    dialog.dismiss();
                                    switchCert(switchValue);
                                });
                    }
            ).show(getSupportFragmentManager());
        } else {
            switchCert(switchValue);
        }
        return switchValue;
    }

    public final void switchCert(String switchValue) {
        AppLogger.info(TAG, "switchCert val: " + switchValue);
        // Recorded before the request so that onSwitchConfirmed can apply it once the response
        // reports success.
        pendingCertType = switchValue; // 保存目标值
        showLoading();
        mViewModel.switchDeviceCerts(deviceList, switchValue);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(TAG, "onActivityResult resultCode: " + resultCode + " resultCode: " + resultCode);
        // A non-OK result for the file request shows a toast and stops. Results for other request
        // codes pass both checks and do nothing.
        if (requestCode == REQUEST_CODE_SELECT_FILE && resultCode != RESULT_OK) {
            ToastUtil.showShortToast(this, getString(R.string.cfg_pl_select_file));
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_FILE) {
            // Optional.map yields empty when data is null or the mapping returns null. In both
            // cases the path is "".
            filePath = parseFilePath(data);
            mDataBinding.siteLiCerManageLoadLite.setDescription(filePath);
            // The upload starts as soon as a file is picked, even when the parsed path is "".
            uploadFile();
        }
    }

    private String parseFilePath(Intent data) {
        return (String) Optional.ofNullable(data)
                .map(new IntentCertPredicateFunction())
                .orElse("");
    }

    /**
     * Reads the string extra stored under the same key that selectFile uses for the starting
     * directory.
     */
    public static String mapIntent(Intent intent) {
        return intent.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
    }

    private void uploadFile() {
        // A single item of type "liteCer" with the liteCa flag set is sent to every device in
        // deviceList. Its outcome arrives in the observer set up by observeUploadState.
        ArrayList<FileSelectItem> list = new ArrayList<>(1);
        FileSelectItem item = new FileSelectItem();
        item.setType("liteCer");
        item.setFilePath(filePath);
        item.setLiteCa(true);
        list.add(item);
        // Upload to ALL selected devices
        showLoading();
        mViewModel.startUpload(deviceList, list);
    }
}
