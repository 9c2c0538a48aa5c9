/*
 * Collects certificate files and password inputs for an upload and sends them through
 * UploadFileViewModel. The launch extras choose the CA type, the setting type and a parameter map.
 * initObserver wires the view model's LiveData and asks it to load the item list, which
 * initAdapter turns into an UploadCertAdapter. A click on a file row opens a file manager for a
 * result, and onActivityResult adds the chosen file to the row at mSelectedPosition. Each change
 * reruns updateSubmitState, while submit runs the stricter isInvalidList checks before uploading;
 * the returned result list then opens the success screen or shows a message dialog.
 */
package com.velrotia.app.configuration.ui.config.up;

import app.configuration.databinding.UpLoadCertBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.configuration.ui.config.upsuccess.UploadCerSuccessActivity;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.upbean.DataLinkType;
import com.velrotia.app.platform.commonsetting.upbean.DataType;
import com.velrotia.app.platform.commonsetting.upbean.FileItemBean;
import com.velrotia.app.platform.commonsetting.upbean.UploadCertConfigBean;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.functions.HashMapSupplier;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.uploadcert.CaUploadType;
import app.uploadcert.StringSupplier;
import app.uploadcert.UploadCertDataFilter;
import app.uploadcert.UploadCertPairFilter;
import app.uploadcert.UploadFileViewModel;

/**
 * 上传证书activity
 */
@Router(path = "/ui/config/up/UpLoadCertActivity")
public class UpLoadCertActivity extends MVVMBaseActivity<UploadFileViewModel, UpLoadCertBinding>
        implements UploadCertAdapter.ItemClickListener, UploadCertAdapter.ItemValueListener {
    public static final String TAG = "UpLoadCertActivity";

    /**
     * 选择文件的请求码
     */
    public static final int REQUEST_CODE_FILE = 1;

    /**
     * Default CA type, kept when the extras carry no CaUploadType. Its title replaces the toolbar
     * title, and its code is sent with every upload.
     */
    public CaUploadType caType = CaUploadType.ELVOMEX_CA;

    /**
     * Read from the extras with a default of 43 and passed to both the load and the upload calls.
     * The value 44 changes the button styling and adds a confirmation dialog to submit.
     */
    public int settingType;

    /**
     * Taken from the "map_param" extra through ClassCastUtils with a HashMapSupplier, then handed
     * unchanged to loadCommonFiles.
     */
    public Map<String, String> paramMap;

    /**
     * Stays null until initAdapter receives a non-empty list. The upload button and
     * onItemValueChanged check for null before using it.
     */
    public UploadCertAdapter adapter;

    /**
     * Set by onItemClick before the file manager opens and read in onFileSelected when the result
     * returns, so the picked file lands on the row that was clicked last.
     */
    public int mSelectedPosition;

    public ToolbarViewModel toolBarInfo;

    /**
     * Set to true by checkPwdInputs the first time a non-forced password row fails its regex. No
     * code in this class sets it back to false, so softTips keeps the first tip captured.
     */
    public boolean weakSubmit;

    /**
     * Soft mismatch tip captured together with weakSubmit; in this class it is only written to the
     * log in submit.
     */
    public String softTips;

    @Override
    public Class<UploadFileViewModel> getDefaultVMClass() {
        return UploadFileViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co_om_activity_up_load_cert;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Kept in the field because initData later replaces this default title with the CA type's
        // own title through the same model.
        toolBarInfo = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_config_elvomex_title))
                .setRoundBottom(false);
        return toolBarInfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            // finish() does not end this method, so the explicit return is what stops the code
            // from reading missing extras.
            finish();
            ToastUtils.show(getString(R.string.uikit_no_data));
            return;
        }
        Bundle extras = intent.getExtras();
        Serializable caTypeObj = extras.getSerializable("setting_upload_ca_type");
        // The type check means a missing extra, or an extra of another type, leaves the default
        // caType in place.
        if (caTypeObj instanceof CaUploadType) {
            this.caType = (CaUploadType) caTypeObj;
        }
        this.settingType = extras.getInt("setting_type", 43);
        this.paramMap = (Map<String, String>) ClassCastUtils.cast(extras.getSerializable("map_param"), new HashMapSupplier());
        // 设置上传证书页面名称
        toolBarInfo.setTitleSequence(caType.title).notifyChange();
        // 设置按钮为警示颜色
        if (settingType == 44) {
            // Only setting type 44 gets this background and text colour; every other type keeps
            // the layout's button style.
            mDataBinding.uploadButton.setBackgroundResource(R.drawable.theme_selector_bg_btn_normal_big);
            mDataBinding.uploadButton.setTextColor(ContextCompat.getColor(this, R.color.hwbutton_selector_text_warning));
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // The observers are registered before the load call below, so the list and messages that
        // the load emits reach initAdapter and handleSettingErrMsg.
        mViewModel.getUploadCertList().observe(this, this::initAdapter);
        mViewModel.getSettingMessage().observe(this, this::handleSettingErrMsg);
        mViewModel.getUploadingState().observe(this, this::setLoadingState);
        mViewModel.getUploadResults().observe(this, this::showResultDialog);
        // 开始加载数据
        mViewModel.loadCommonFiles(settingType, this.paramMap);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.uploadButton.setOnClickListener(v -> {
            // A null adapter means no list has loaded yet, so the click is logged and ignored
            // instead of running validation on nothing.
            if (adapter == null) {
                AppLogger.error(TAG, "onItemClick mAdapter is null");
                return;
            }
            submit();
        });
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        mDataBinding.setCertFile(mViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is logged and ignored, whatever the request code was.
        if (resultCode != RESULT_OK) {
            AppLogger.error(TAG, "onActivityResult resultCode= " + resultCode);
            return;
        }
        // A null Intent or a missing path extra becomes an empty path; onFileSelected then shows a
        // toast if FileUtils.getFile returns null for it.
        if (requestCode == REQUEST_CODE_FILE) {
            // 获取选择的文件
            onFileSelected(Optional.ofNullable(data)
                    .map(UpLoadCertActivity::getFileManagerPathExtra)
                    .orElse(""));
        }
    }

    public void onFileSelected(String filesName) {
        // Builds a FileItemBean from the file's name, formatted modification time and size text
        // prefixed with "- ". It attaches the bean to the row at mSelectedPosition and then
        // recomputes whether submit is allowed.
        File temp = FileUtils.getFile(filesName);
        if (temp == null) {
            ToastUtils.show(getString(R.string.cfg_pl_select_file));
            return;
        }
        FileItemBean fileItem = new FileItemBean();
        fileItem.setPath(filesName);
        fileItem.setFileName(temp.getName());
        fileItem.setDateTime(DateUtils.getDatetime(temp.lastModified()));
        fileItem.setSizeName("- " + FileUtils.getFileSizeDescription(temp.length(), 2));
        adapter.addFileItem(mSelectedPosition, fileItem);
        updateSubmitState(adapter);
    }

    public void openFileManager(UploadCertConfigData item, String certType) {
        String key = "/uikit/FILE_MANAGER_ACTIVITY";
        Bundle bundle = new Bundle();
        try {
            // Sends the canonical external-storage path under the same key that
            // getFileManagerPathExtra later reads the picked path from. If canonicalisation fails,
            // the error is logged and the picker opens without this entry.
            bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", Environment.getExternalStorageDirectory().getCanonicalPath());
        } catch (IOException e) {
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("dealSelectFile ex= ")));
        }
        // Only UploadCertConfigBean rows supply a suffix filter; other rows open the picker
        // unfiltered.
        if (item instanceof UploadCertConfigBean) {
            UploadCertConfigBean bean = (UploadCertConfigBean) item;
            String suffix = bean.getSupportedFileSuffix();
            bundle.putString("file_manager_filter_suffix", suffix);
        }
        // The V2 route is used when isThemeUx2 returns true, and both routes return their result
        // under REQUEST_CODE_FILE.
        String path = isThemeUx2()
                ? "/uikit/FILE_MANAGER_ACTIVITY_V2"
                : key;
        RouterUtils.startActivityForResult(this, path, REQUEST_CODE_FILE, bundle);
    }

    public void initAdapter(List<UploadCertConfigData> list) {
        // A null or empty list shows a toast and leaves any existing adapter untouched, so on the
        // first load adapter stays null.
        if (CollectionUtil.isEmpty(list)) {
            ToastUtils.show(getString(R.string.uikit_no_data));
            return;
        }
        adapter = new UploadCertAdapter(list);
        adapter.setItemClickListener(this);
        adapter.setItemValueListener(this);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    public void handleSubmitResult(Boolean result) {
        dismissLoading();
        // A null result counts as failure; only true leaves the screen through onBackPressed.
        if (Optional.ofNullable(result).orElse(Boolean.FALSE)) {
            onBackPressed();
        }
    }

    public void handleSettingErrMsg(SettingMessage message) {
        // Dismissed first so the spinner from showLoading ends even when the message is null.
        dismissLoading();
        if (message == null) {
            AppLogger.error(TAG, "handleSettingErrMsg message is null");
            return;
        }
        String conMsg = message.getMsg();
        ToastUtils.show(conMsg);
    }

    @Override
    public void onItemClick(int position) {
        UploadCertConfigData item = adapter.getItem(position);
        if (item == null) {
            ToastUtils.show(getString(R.string.no_data));
            return;
        }
        int type = item.getItemType();
        // The position is recorded for every row type, but only SELECT rows open the file manager.
        mSelectedPosition = position;
        if (type == DataType.SELECT.getId()) {
            openFileManager(item, item.getItemCertType());
        } else {
            AppLogger.info(TAG, "onItemClick itemType= " + type);
        }
    }

    @Override
    public void onItemValueChanged(int position, int value) {
        if (adapter == null) {
            AppLogger.error(TAG, "onValueChange mAdapter is null");
            return;
        }
        UploadCertConfigData certConfigData = adapter.getItem(position);
        if (certConfigData == null) {
            AppLogger.error(TAG, "onValueChange item is null");
            return;
        }
        // Wraps the single changed row in a list because uploadCertFiles in the view model takes a
        // list.
        List<UploadCertConfigData> uploadItems = new ArrayList<>();
        uploadItems.add(certConfigData);
        // 如果数据修改之后需要立即提交则直接提交，否则更新提交按钮状态
        if (certConfigData.isItemChangeToSubmit()) {
            showLoading();
            String devId = Optional.ofNullable(getIntent())
                    .map(UpLoadCertActivity::getDeviceIdString)
                    .orElseGet(new StringSupplier());
            mViewModel.uploadCertFiles(devId, caType.code, uploadItems, settingType);
        } else {
            updateSubmitState(adapter);
        }
    }

    /**
     * 显示结果弹框
     *
     * @param uploadResults 上传结果
     */
    public final void showResultDialog(List<Pair<String, Pair<Boolean, String>>> uploadResults) {
        // allMatch on an empty stream returns true, so an empty result list also opens the success
        // screen. finish() removes this screen from the back stack.
        boolean isAllUploadSuccess = uploadResults.stream().allMatch(new UploadCertPairFilter()::test);
        if (isAllUploadSuccess) {
            Intent intent = new Intent(this, UploadCerSuccessActivity.class);
            intent.putExtra("setting_upload_ca_type", caType);
            startActivity(intent);
            finish();
            return;
        }
        String showContent;
        // With exactly one result, only its message is shown, without the item name.
        if (uploadResults.size() == 1) {
            Pair<String, Pair<Boolean, String>> pair = uploadResults.get(0);
            Pair<Boolean, String> resultPair = pair.second;
            showContent = resultPair.second;
        } else {
            // Each entry is prefixed with ";" and the leading one is cut off afterwards.
            // Successful entries are included too. For example, ("a", (false, "x")) and (null,
            // (true, "y")) build ";a:x;y", which shows as "a:x;y".
            StringBuilder builder = new StringBuilder();
            for (Pair<String, Pair<Boolean, String>> result : uploadResults) {
                String name = result.first;
                builder.append(";");
                if (name == null) {
                    builder.append(result.second.second);
                } else {
                    builder.append(name).append(":").append(result.second.second);
                }
            }
            if (builder.length() > 0) {
                showContent = builder.substring(1);
            } else {
                showContent = builder.toString();
            }
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        // Tapping outside dismisses this dialog; it has no confirm action.
        builder.cancelableOnTouchOutside = true;
        builder.message = showContent;
        showDialogFragment(builder.buildMsgDialog(), "CommonDialog");
    }

    public final void confirmUpload(List<UploadCertConfigData> uploadItems) {
        // Goes straight to uploadCertFiles without the validation or the setting-type-44
        // confirmation that submit applies.
        uploadCertFiles(uploadItems);
    }

    public final void setLoadingState(Boolean isLoading) {
        // The Boolean is unboxed here, so getUploadingState must never post null.
        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Returns true at the first problem found. File and password problems show a tip dialog first,
     * while a null adapter, an empty list or a null row only log.
     */
    public boolean isInvalidList(UploadCertAdapter mAdapter) {
        if (mAdapter == null) {
            AppLogger.error(TAG, "isInvalidList adapter is null");
            return true;
        }
        List<UploadCertConfigData> dataList = mAdapter.getData();
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.error(TAG, "isInvalidList list is empty");
            return true;
        }
        for (int i = 0; i < dataList.size(); i++) {
            UploadCertConfigData item = mAdapter.getItem(i);
            if (item == null) {
                AppLogger.error(TAG, "isInvalidList i= " + i + " item is null");
                return true;
            }
            int type = item.getItemType();
            if (type == DataType.SELECT.getId()) {
                List<FileItemBean> fileList = mAdapter.getFileList(i);
                if (!validateSelectedFile(fileList, item)) {
                    return true;
                }
            }
            // checkPwdInputs validates every password row in mAdapter, not just row i, so a level
            // with several password rows is checked once per such row.
            if (type == DataType.PWD.getId()) {
                if (!checkPwdInputs(mAdapter)) {
                    return true;
                }
            }
            if (type == DataType.GROUP.getId()) {
                // Group children are checked recursively. A null child adapter counts as invalid
                // because the null check at the top of this method returns true.
                if (isInvalidList(mAdapter.getChildAdapter(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only the first file of the row, in this order: list empty, entry null, path empty,
     * file missing. Each failure shows a tip titled with the row's left title and returns false.
     */
    public final boolean validateSelectedFile(List<FileItemBean> fileItems, UploadCertConfigData item) {
        if (CollectionUtil.isEmpty(fileItems)) {
            showTipsDialog(item.getItemLeftTitle(), getString(R.string.cfg_pl_select_file));
            return false;
        }

        FileItemBean selectedFile = fileItems.get(0);
        if (selectedFile == null) {
            showTipsDialog(item.getItemLeftTitle(), getString(R.string.cfg_pl_file_not_exist));
            return false;
        }

        String filePath = selectedFile.getPath();
        if (TextUtils.isEmpty(filePath)) {
            showTipsDialog(item.getItemLeftTitle(), getString(R.string.cfg_pl_file_not_exist));
            return false;
        }

        File file = FileUtils.getFile(filePath);
        if (file == null || !file.exists()) {
            showTipsDialog(item.getItemLeftTitle(), getString(R.string.cfg_pl_file_not_exist));
            return false;
        }

        return true;
    }

    /**
     * Run via recyclerView.post in checkConfirmValue, so focus is cleared after the adapter has
     * refreshed the row that showed the mismatch tip.
     */
    public final void clearFocus() {
        View childView = getCurrentFocus();
        if (childView != null) {
            childView.clearFocus();
        }
    }

    /**
     * 更新是否可以提交
     */
    public final void updateSubmitState(UploadCertAdapter groupAdapter) {
        if (groupAdapter == null) {
            mViewModel.setUploadCompleted(false);
            return;
        }
        List<UploadCertConfigData> certConfigDataList = groupAdapter.getData();
        if (CollectionUtil.isEmpty(certConfigDataList)) {
            // data 是空
            mViewModel.setUploadCompleted(false);
            return;
        }
        for (int i = 0; i < certConfigDataList.size(); i++) {
            UploadCertConfigData item = groupAdapter.getItem(i);
            if (item == null) {
                mViewModel.setUploadCompleted(false);
                return;
            }
            int type = item.getItemType();
            if (type == DataType.SELECT.getId()) {
                List<FileItemBean> fileList = groupAdapter.getFileList(i);
                if (mViewModel.isFileListInvalid(fileList)) {
                    mViewModel.setUploadCompleted(false);
                    return;
                }
            }

            if (type == DataType.GROUP.getId()) {
                UploadCertAdapter childAdapter = groupAdapter.getChildAdapter(i);
                // checkPwdNotEmpty returns true for a null child adapter, so such a group does not
                // block the submit state.
                if (!checkPwdNotEmpty(childAdapter)) {
                    mViewModel.setUploadCompleted(false);
                    return;
                }
            }
        }
        mViewModel.setUploadCompleted(true);
    }

    public final void showTipsDialog(String title, String content) {
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.title = title;
        bottomBuilder.message = content;
        bottomBuilder.buildMsgDialog()
                .show(getSupportFragmentManager(), "showTipsDialog");
    }

    /**
     * Submit.
     */
    public void submit() {
        // isInvalidList has already shown any tip dialog, so an invalid list returns here with no
        // further message.
        if (isInvalidList(adapter)) {
            return;
        }

        // Filters only the top-level rows; rows inside group adapters are not filtered on their
        // own.
        List<UploadCertConfigData> uploadItems = adapter.getData()
                .stream()
                .filter(new UploadCertDataFilter()::test)
                .collect(Collectors.toList());

        if (CollectionUtil.isEmpty(uploadItems)) {
            ToastUtils.show(getString(R.string.cfg_no_data_submit));
            return;
        }

        AppLogger.info(TAG, "submit, mWeakSubmit: ", weakSubmit, ", tips: ", softTips);
        // 该设置类型需用户确认后再提交
        if (settingType == 44) {
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.message = getString(R.string.cfg_revocation_crl_dialog_content);
            builder.rightButtonText = getString(R.string.picker_confirm);
            // uploadItems is captured by the lambda, so the confirmed upload sends the list
            // exactly as filtered here.
            builder.confirmListener = () -> uploadCertFiles(uploadItems);
            showDialogFragment(builder.buildMsgDialog(), "reconnection_dialog");
            return;
        }
        uploadCertFiles(uploadItems);
    }

    public static String getFileManagerPathExtra(Intent intent) {
        // Reads the same key that openFileManager uses to send the storage path.
        return intent.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
    }

    public static String getDeviceIdString(Intent intent) {
        return intent.getStringExtra("device_id");
    }

    public static String getDeviceIdValue(Intent intent) {
        // Returns the same value as getDeviceIdString; the upload paths use one or the other.
        return getDeviceIdString(intent);
    }

    public static boolean isSubmittableItem(UploadCertConfigData data) {
        // Excludes rows that upload as soon as they change, and hidden rows.
        return !data.isItemChangeToSubmit() && data.isItemVisible();
    }

    public static boolean isPairFlagTrue(Pair<String, Pair<Boolean, String>> result) {
        // Unboxes the success flag of one result pair, so a null flag would throw.
        return result.second.first;
    }

    private void uploadCertFiles(List<UploadCertConfigData> uploadItems) {
        // The loading indicator shown here is dismissed through setLoadingState(false) or
        // handleSettingErrMsg.
        showLoading();
        String devId = Optional.ofNullable(getIntent())
                .map(UpLoadCertActivity::getDeviceIdValue)
                .orElseGet(new StringSupplier());
        AppLogger.info(TAG, "upload cerFile, devId is " + devId);
        mViewModel.uploadCertFiles(devId, caType.code, uploadItems, settingType);
    }

    public final boolean checkConfirmValue(UploadCertConfigData certConfigData,
            List<UploadCertConfigData> dataList, List<Integer> itemLinkId, UploadCertAdapter groupAdapter, int index) {
        // For each linked id, scans dataList for rows with that id. The first one whose value
        // differs marks a mismatch and returns false; null ids are skipped. For example, a confirm
        // row with value "abc" linked to id 4, where row 4 holds "abd", fails, while "abc" there
        // lets the scan continue.
        for (int j = 0; j < itemLinkId.size(); j++) {
            Integer integer = itemLinkId.get(j);
            if (integer == null) {
                AppLogger.error(TAG, "checkConfirmValue integer is null item= "
                        + certConfigData.getItemLeftTitle() + " " + certConfigData.getItemRightHint());
                continue;
            }
            for (int k = 0; k < dataList.size(); k++) {
                UploadCertConfigData item1 = dataList.get(k);
                if (item1.getItemId() != integer) {
                    continue;
                }
                if (TextUtils.equals(certConfigData.getItemRightValue(), item1.getItemRightValue())) {
                    continue;
                }
                // The tip is set and the row refreshed only for UploadCertConfigBean rows; other
                // row types still return false, but without a visible mark.
                if (certConfigData instanceof UploadCertConfigBean) {
                    UploadCertConfigBean certConfigBean = (UploadCertConfigBean) certConfigData;
                    certConfigBean.setNotMatchTips(getString(R.string.cfg_pl_not_equal));
                    groupAdapter.setData(index, certConfigBean);
                    mDataBinding.recyclerView.post(this::clearFocus);
                }
                return false;
            }
        }
        return true;
    }

    public final boolean checkPwdInputs(UploadCertAdapter groupAdapter) {
        List<UploadCertConfigData> dataList = groupAdapter.getData();
        if (CollectionUtil.isEmpty(dataList)) {
            // An empty group is reported under the title of its parent row, looked up in the
            // top-level adapter by the group's position.
            int groupPosition = groupAdapter.getGroupPosition();
            UploadCertConfigData item = adapter.getItem(groupPosition);
            String title = item == null ? "" : item.getItemLeftTitle();
            showTipsDialog(title, getString(R.string.no_data));
            return false;
        }
        for (int j = 0; j < dataList.size(); j++) {
            UploadCertConfigData certConfigData = groupAdapter.getItem(j);
            if (certConfigData == null) {
                showTipsDialog("", getString(R.string.no_data));
                return false;
            }
            int type = certConfigData.getItemType();
            if (type != DataType.PWD.getId()) {
                AppLogger.info(TAG, "checkPwd type= " + type);
                continue;
            }
            String pwdText = certConfigData.getItemRightValue();
            if (TextUtils.isEmpty(pwdText)) {
                // Uses the left title if one is set, otherwise the hint, as both the dialog title
                // and the suffix of the prompt.
                String title = !TextUtils.isEmpty(certConfigData.getItemLeftTitle()) ? certConfigData.getItemLeftTitle() : certConfigData.getItemRightHint();
                showTipsDialog(title, getString(R.string.uikit_edit_text_common_hint) + title);
                return false;
            }

            // 正则为空时视为不匹配
            String regex = certConfigData.getItemInputRegex();
            // An empty regex makes matches false, so a row that has isItemCheck set but no regex
            // always fails below.
            boolean matches = !TextUtils.isEmpty(regex) && pwdText.matches(regex);

            // 非强制校验项不匹配时记录弱提交提示
            if (!weakSubmit && !certConfigData.isCheckForce() && !matches) {
                weakSubmit = true;
                softTips = certConfigData.getNotMatchSoftTips();
            }

            // && binds tighter than ||, so a non-empty value fails here only when the row is
            // checked and does not match.
            if (TextUtils.isEmpty(pwdText) || certConfigData.isItemCheck() && !matches) {
                // 密码非法或未输入
                String certTips = !TextUtils.isEmpty(certConfigData.getNotMatchTips())
                        ? certConfigData.getNotMatchTips()
                        : getString(R.string.invalid_edit_input);
                showTipsDialog("", certTips);
                return false;
            }

            boolean itemLink = certConfigData.isItemLink();
            // 类型是不是相等
            boolean isTypeEqual = certConfigData.getItemLinkType() == DataLinkType.EQUAL.getId();
            if (itemLink && isTypeEqual) {
                List<Integer> itemLinkId = certConfigData.getItemLinkId();
                // An EQUAL-linked row with no link ids has nothing to compare and moves on to the
                // next row.
                if (CollectionUtil.isEmpty(itemLinkId)) {
                    continue;
                }
                if (!checkConfirmValue(certConfigData, dataList, itemLinkId, groupAdapter, j)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Used only by updateSubmitState. A null adapter counts as passing, while an empty list, a
     * null row or any empty password row counts as failing; no dialog is shown either way.
     */
    public final boolean checkPwdNotEmpty(UploadCertAdapter groupAdapter) {
        if (groupAdapter == null) {
            AppLogger.info(TAG, "adapter is null");
            return true;
        }
        List<UploadCertConfigData> dataList = groupAdapter.getData();
        if (CollectionUtil.isEmpty(dataList)) {
            return false;
        }
        for (int j = 0; j < dataList.size(); j++) {
            UploadCertConfigData certConfigData = groupAdapter.getItem(j);
            if (certConfigData == null) {
                return false;
            }
            int type = certConfigData.getItemType();
            if (type != DataType.PWD.getId()) {
                AppLogger.info(TAG, "checkPwdPassCheckEmpty type= " + type);
                continue;
            }
            String pwdText = certConfigData.getItemRightValue();
            if (TextUtils.isEmpty(pwdText)) {
                return false;
            }
        }
        return true;
    }
}
