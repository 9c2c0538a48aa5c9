/*
 * Lets the user pick a CA or CRL file, a client certificate, a key file and a key password, then
 * uploads them to a list of devices through the view model. Intent extras set the mode flags, and
 * initObserver then loads the list of FileSelectItem entries. A row click marks the matching item
 * as currentFileSelectItem and opens the file manager for a result. onActivityResult checks the
 * chosen file, stores it on that item, refreshes the row label and updates the upload button.
 * Confirming the dialog copies the password into key items and starts the upload, and the results
 * appear as a dialog or a toast.
 */
package com.velrotia.app.configuration.cer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.configuration.databinding.CerManagementSystemBinding;

import app.charge.signal.CertFileHelper;

import app.certificate.CertificateManageSystemViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.CerSecretLevelEnum;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.TextLevelCheckUtils;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.monitor.model.SelectionActionCallback;
import app.monitor.model.ToolbarViewModel;

import app.dialog2.TextContentDialog;

import java.io.File;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;
import app.certificate.FileSelectItemFilter;

/**
 * 证书管理 - 系统证书
 */
@Router(path = "/configuration/cer/CertificateManageSystemActivity")
public class CertificateManageSystemActivity extends MVVMLoadingActivity<CertificateManageSystemViewModel, CerManagementSystemBinding> {
    public static final String TAG = "CertificateManageSystemActivity";

    /**
     * Request code for the file manager screen, matched in onActivityResult; results with any
     * other code are ignored.
     */
    public static final int REQUEST_CODE_FILE_SELECT = 10001;
    /**
     * Sizes are in dp because createHintSpan builds its AbsoluteSizeSpan with dip set to true; the
     * small size is used only for the password hint outside OCPP mode.
     */
    public static final int HINT_TEXT_SIZE_SMALL = 12;
    public static final int HINT_TEXT_SIZE_LARGE = 14;

    /**
     * 文件选择列表
     */
    public List<FileSelectItem> fileSelectItems = null;

    /**
     * 当前选择的文件
     */
    public FileSelectItem currentFileSelectItem;
    /**
     * 密钥口令
     */
    public String keyPassword = "";
    /**
     * 设备
     */
    public List<Device> deviceList;
    /**
     * 窗口
     */
    public Window window;
    /**
     * Read from extra PARAM_KEY_2, defaulting to 1, and passed unchanged to startUploadCer.
     */
    public int applicationId;
    /**
     * 是否从 ocpp 模块进入
     */
    public boolean ocppSecurityConfiguration;
    /**
     * 是否显示全部选项, true: 证书上传; false: 单个 CA 证书上传
     */
    public boolean isShowAllItems = true;
    /**
     * 是否是 ocpp 撤销证书, true: 是; false: 不是
     */
    public boolean isRevokingCertificateFunction;

    /**
     * Page type given to the view model in initObserver: "crl" in revoke mode, otherwise "cer".
     */
    public String mCerType;

    @Override
    public Class<CertificateManageSystemViewModel> getDefaultVMClass() {
        return CertificateManageSystemViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_cer_management_system;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Besides building the toolbar, this reads every mode flag from the intent, so initView
        // and initData see the values set here; a missing or empty title falls back to the
        // localized default.
        String mCurrentTitleName = getIntent().getStringExtra("PARAM_KEY_1");
        // 应用 id
        applicationId = getIntent().getIntExtra("PARAM_KEY_2", 1);
        // 是否从 ocpp 模块进入
        ocppSecurityConfiguration = getIntent().getBooleanExtra("PARAM_KEY_3", false);
        AppLogger.info(TAG, "getToolBarInfo mApplicationId = " + applicationId
                + " isOcppSecurityConfiguration = "
                + ocppSecurityConfiguration);
        // 是否显示全部选项, true: 证书上传; false: 单个 CA 证书上传
        isShowAllItems = getIntent().getBooleanExtra("PARAM_KEY_4", true);
        // 是否是 ocpp 撤销证书, true: 是; false: 不是
        isRevokingCertificateFunction = getIntent().getBooleanExtra("PARAM_KEY_5", false);

        AppLogger.info(TAG, "getToolBarInfo isShowAllItem = "
                + isShowAllItems + " isRevokingCertificateFunction = "
                + isRevokingCertificateFunction);
        if (StringUtils.isEmptySting(mCurrentTitleName)) {
            AppLogger.error(TAG, "getToolBarInfo mCurrentTitleName = null, use default title name.");
            mCurrentTitleName = Kits.getString("i18n_fi_sun_managing_system_certificates");
        }
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(mCurrentTitleName);
    }

    @Override
    public void registerListener() {
        // Each row is bound to one file type: the title row to ca or crl, the footer row to cer
        // and the name row to key; the confirm button only opens a dialog.
        super.registerListener();
        // 启动选择证书文件
        mDataBinding.titleLayout.setOnClickListener(this::onSelectCaOrCrlClick);
        mDataBinding.footerLayout.setOnClickListener(this::onSelectCertClick);
        mDataBinding.nameLayout.setOnClickListener(this::onSelectKeyClick);
        mDataBinding.confirmButton.setOnClickListener(this::onReplaceClick);
    }

    /**
     * 根据是否为撤销证书功能选择 ca 或 crl 文件
     *
     * @param view 当前视图
     */
    private void onSelectCaOrCrlClick(View view) {
        AppLogger.info(TAG, "registerListener user click select cer, isRevokingCertificateFunction = "
                + isRevokingCertificateFunction);
        // ocpp 证书上传还是撤销证书上传
        if (isRevokingCertificateFunction) {
            // The string must equal some item's type, or currentFileSelectItem keeps its previous
            // value.
            startFileSelect("crl");
        } else {
            startFileSelect("ca");
        }
    }

    private void onSelectCertClick(View view) {
        startFileSelect("cer");
    }

    private void onSelectKeyClick(View view) {
        startFileSelect("key");
    }

    /**
     * Nothing is uploaded here; the upload starts only when the confirm dialog's right button
     * calls replaceCertificate.
     */
    private void onReplaceClick(View view) {
        showReplaceConfirmDialog();
    }

    @Override
    public void initView() {
        super.initView();
        // Row hints are set first and depend on the flags read in getToolBarInfo.
        updateCertInputHints();
        // In OCPP mode the row starts empty and shows a 14 dp "please select" hint; otherwise it
        // shows the replace text.
        if (this.ocppSecurityConfiguration) {
            mDataBinding.extraText.setText("");
            mDataBinding.extraText.setHint(createHintSpan(Kits.getString("please_select"), 14));
        } else {
            mDataBinding.extraText.setText(Kits.getString("fi_replace"));
        }

        mDataBinding.extraLabelText.setText(Kits.getString("i18n_fi_sun_client_certify"));
        if (this.ocppSecurityConfiguration) {
            mDataBinding.valueText.setText("");
            mDataBinding.valueText.setHint(createHintSpan(Kits.getString("please_select"), 14));
        } else {
            mDataBinding.valueText.setText(Kits.getString("fi_replace"));
        }

        mDataBinding.valueLabelText.setText(Kits.getString("i18n_fi_sun_key_file"));
        mDataBinding.fileNameText.setText(Kits.getString("fi_key_password_sun_db"));

        // The password hint is 14 dp in OCPP mode and 12 dp otherwise.
        mDataBinding.certificateEditText.setHint(createHintSpan(Kits.getString(
                        "i18n_fi_sun_fill_correct_psw2"),
                this.ocppSecurityConfiguration ? HINT_TEXT_SIZE_LARGE : HINT_TEXT_SIZE_SMALL));
        mDataBinding.certificateEditText.setMaxLines(2);
        mDataBinding.certificateEditText.setInputType(129);

        mDataBinding.actionText.setText(Kits.getString("i18n_fi_sun_pwd_strength"));
        mDataBinding.confirmButton.setText(Kits.getString(
                this.ocppSecurityConfiguration
                        ? "fi_cascaded_upload" : "i18n_fi_sun_replace_exist_certify"));

        // keyPassword mirrors every edit, and replaceCertificate reads it later; the strength
        // label and icon are refreshed on each change.
        mDataBinding.certificateEditText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String inputText = mDataBinding.certificateEditText.getText().toString();
                keyPassword = inputText;
                updateSecretLevel(inputText);
            }
        });
        // configurePasswordInput runs after the watcher is attached, and updateItemVisibility then
        // hides rows in single CA mode.
        configurePasswordInput();
        updateItemVisibility();
    }

    /**
     * Masks the password field, attaches SelectionActionCallback as its selection action mode
     * callback and uses a monospace font.
     */
    public final void configurePasswordInput() {
        mDataBinding.certificateEditText.setInputType(129);
        mDataBinding.certificateEditText.setCustomSelectionActionModeCallback(
                new SelectionActionCallback());
        mDataBinding.certificateEditText.setTypeface(Typeface.MONOSPACE);
    }

    /**
     * The strength level comes from TextLevelCheckUtils with the input and 6. An empty level
     * message makes the label INVISIBLE, not GONE, so the layout keeps its space.
     */
    public final void updateSecretLevel(String inputText) {
        CerSecretLevelEnum level = TextLevelCheckUtils.getInputTextLevel(inputText, 6);
        String levelMsg = level.getMessage();
        mDataBinding.detailText.setText(levelMsg);
        mDataBinding.detailText.setVisibility(StringUtils.isEmptySting(levelMsg)
                ? View.INVISIBLE : View.VISIBLE);
        mDataBinding.stateIcon.setImageResource(level.getImgResId());
    }

    /**
     * Revoke mode always shows the select hint and the CRL label, whatever the OCPP flag.
     * Otherwise the root certificate label is shown, with the hint only in OCPP mode and the
     * replace text outside it.
     */
    public final void updateCertInputHints() {
        if (isRevokingCertificateFunction) {
            mDataBinding.subtitleText.setText("");
            mDataBinding.subtitleText.setHint(createHintSpan(Kits.getString("please_select"), HINT_TEXT_SIZE_LARGE));
            mDataBinding.hintText.setText(Kits.getString("co_charge_crl_certificate"));
        } else {
            if (ocppSecurityConfiguration) {
                mDataBinding.subtitleText.setText("");
                mDataBinding.subtitleText.setHint(createHintSpan(Kits.getString("please_select"), HINT_TEXT_SIZE_LARGE));
            } else {
                mDataBinding.subtitleText.setText(Kits.getString("fi_replace"));
            }
            mDataBinding.hintText.setText(Kits.getString("i18n_fi_sun_root_certify"));
        }
    }

    /**
     * The span covers the whole text, so createHintSpan("x", 14) renders every character at 14 dp.
     */
    public final SpannableString createHintSpan(String text, int size) {
        SpannableString span = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
        span.setSpan(sizeSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Needs fileSelectItems loaded by onCerListLoaded. Every item is scanned, and if several share
     * the type the last one wins. With no match, the bundle is built for the previously selected
     * item, and a null bundle stops before the file manager opens.
     */
    public final void startFileSelect(String cerType) {
        AppLogger.info(TAG, "dealSelectFile current click cerType = " + cerType);
        fileSelectItems.forEach(fileSelectItem -> selectItemByType(cerType, fileSelectItem));
        Bundle bundle = CertFileHelper.buildSelectCerFileBundle(currentFileSelectItem.getType());
        if (bundle == null) {
            AppLogger.error(TAG, "dealSelectFile bundle = null, not start file manager activity.");
            return;
        }
        AppLogger.info(TAG, "dealSelectFile start file manager activity.");
        RouterUtils.startActivityForResult(this,
                "/uikit/FILE_MANAGER_ACTIVITY", REQUEST_CODE_FILE_SELECT, bundle);
    }

    /**
     * Compares the item type with equals, so each item must have a non-null type.
     */
    public final void selectItemByType(String cerType, FileSelectItem fileSelectItem) {
        if (fileSelectItem.getType().equals(cerType)) {
            currentFileSelectItem = fileSelectItem;
        }
    }

    /**
     * The page type is set before the list is loaded; isShowAllItems decides whether the full set
     * or a single CA item is requested.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.setPageType(mCerType);
        mViewModel.getFileSelectList().observe(this, this::onCerListLoaded);
        mViewModel.getUploadResultList().observe(this, this::showReplaceResult);
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadingState);
        mViewModel.loadCerFileSelectList(isShowAllItems);
    }

    /**
     * Keeps the loaded list for row clicks and the upload, then marks the load as succeeded.
     */
    public final void onCerListLoaded(List<FileSelectItem> cerList) {
        fileSelectItems = cerList;
        onLoadStateChanged(LoadState.SUCCEED);
    }

    /**
     * While loading, the overlay cannot be cancelled by key; every other state dismisses it.
     */
    public final void handleLoadingState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
            mLoadingFragment.setCanKeyCancel(false);
        } else {
            dismissLoading();
        }
    }

    private void updateUploadButtonState() {
        // With no list loaded, the button's enabled state is left as it is.
        if (fileSelectItems == null) {
            AppLogger.error(TAG, "checkUploadState mSelectCerList = null.");
            return;
        }
        // 任一文件未选择时不可上传
        boolean ableToUpload = fileSelectItems.stream()
                .noneMatch(new FileSelectItemFilter());
        AppLogger.info(TAG, "checkUploadState ableToUpload = " + ableToUpload);
        mDataBinding.confirmButton.setEnabled(ableToUpload);
    }

    /**
     * Left empty; loading is triggered in initObserver.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(TAG, "onActivityResult resultCode = " + resultCode);
        // Cancelled or failed picks return here, so the current item and its label stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_FILE_SELECT:
                handleSelectCerResult(data);
                break;
            default:
        }
    }

    /**
     * 处理选择证书的结果
     *
     * @param data 选择 cer 的 intent
     */
    public final void handleSelectCerResult(@Nullable Intent data) {
        AppLogger.info(TAG, "dealSelectCerResult method.");
        // A null intent or a missing extra both yield "", and setFileSelectItem then leaves the
        // item as it was; the label and button refresh still run.
        String path = Optional.ofNullable(data)
                .map(CertificateManageSystemActivity::getSelectedFilePathFromIntent).orElse("");
        FileSelectItem fileSelectItem = currentFileSelectItem;
        if (fileSelectItem == null) {
            AppLogger.error(TAG, "onActivityResult mCurrentFileSelectItem = null.");
            return;
        }
        // Stores the file first, because showSelectedCerName and updateUploadButtonState read the
        // item's new state.
        setFileSelectItem(fileSelectItem, path);
        showSelectedCerName();
        updateUploadButtonState();
    }

    /**
     * A file that fails the check clears the item, so an earlier good choice is lost. A new path
     * first clears the item, which also resets its key value and upload flags, then stores the new
     * values. For /a/b/root.cer the directory is /a/b and the name is root.cer. Picking the same
     * path again leaves the item untouched.
     */
    public final void setFileSelectItem(FileSelectItem selectItem, String path) {
        if (TextUtils.isEmpty(path) || selectItem == null) {
            AppLogger.error(TAG, "setFileSelectItem path or item = null.");
            return;
        }
        // 从字段中获取到 cer 类型对应的尺寸和后缀，做文件格式和大小校验
        String type = selectItem.getType();
        // Allowed suffixes and maximum size are looked up per item type.
        boolean isFileValid = FileUtils.checkFileValid(path, CertFileHelper.getSupportedSuffixes(type),
                CertFileHelper.getSupportedFileSize(type));
        AppLogger.info(TAG, "setFileSelectItem valid = " + isFileValid);
        if (!isFileValid) {
            clearFileSelectItem(selectItem);
            return;
        }
        File file = new File(path);
        // 当前选中的文件和上次选中的文件比较
        if (!TextUtils.equals(selectItem.getFilePath(), path)) {
            String fileName = file.getName();
            String fileDir = file.getParent();
            clearFileSelectItem(selectItem);
            selectItem.setFileDir(fileDir);
            selectItem.setFilePath(path);
            selectItem.setFileName(fileName);
            return;
        }
        AppLogger.error(TAG, "setFileSelectItem filePath not equals path.");
    }

    /**
     * Resets the file fields together with the key value and upload flags, so a replaced file
     * never carries the old password state.
     */
    public final void clearFileSelectItem(FileSelectItem selectItem) {
        if (selectItem == null) {
            return;
        }
        selectItem.setFileName(null);
        selectItem.setFilePath(null);
        selectItem.setFileDir(null);
        selectItem.setKeyValue(null);
        selectItem.setChangeKeyValue(false);
        selectItem.setHasUploadFile(false);
        selectItem.setHasUploadKeyValue(false);
    }

    /**
     * Shows the current item's file name in the row for its type; an empty name, for example after
     * a failed check, hides the label with GONE.
     */
    public final void showSelectedCerName() {
        if (currentFileSelectItem == null) {
            AppLogger.info(TAG, "showSelectCerName mCurrentFileSelectItem = null.");
            return;
        }
        String fileName = currentFileSelectItem.getFileName();
        boolean isEmptySting = StringUtils.isEmptySting(fileName);
        String cerType = currentFileSelectItem.getType();
        // 选择文件后刷新下控件的展示
        if (TextUtils.equals(cerType, "ca")
                || TextUtils.equals(cerType, "crl")) {
            // ca and crl share the title row, since each mode offers only one of them. Upload in
            // all-items mode needs a password, single CA upload does not, and revoke mode needs
            // neither.
            mDataBinding.titleText.setText(fileName);
            mDataBinding.titleText.setVisibility(isEmptySting ? View.GONE : View.VISIBLE);
            // 是否是 ocpp 撤销证书
            if (!isRevokingCertificateFunction) {
                // 不显示全部选项时为单个 CA 证书上传
                currentFileSelectItem.setUploadSingleCaCer(!isShowAllItems);
                // 显示全部选项时需要口令
                currentFileSelectItem.setSecretRequired(isShowAllItems);
            } else {
                // ocpp 撤销证书不需要口令
                currentFileSelectItem.setSecretRequired(false);
                currentFileSelectItem.setUploadSingleCaCer(false);
            }
        } else if (TextUtils.equals(cerType, "cer")) {
            mDataBinding.footerText.setText(fileName);
            mDataBinding.footerText.setVisibility(isEmptySting ? View.GONE : View.VISIBLE);
        } else if (TextUtils.equals(cerType, "key")) {
            mDataBinding.nameText.setText(fileName);
            mDataBinding.nameText.setVisibility(isEmptySting ? View.GONE : View.VISIBLE);
        } else {
            AppLogger.info(TAG, "showSelectCerName cerType = " + cerType);
        }
    }

    /**
     * Each entry is a name paired with a success flag and a message.
     */
    public final void showReplaceResult(List<Pair<String, Pair<Boolean, String>>> response) {
        StringBuilder detail = new StringBuilder();
        boolean isAllSuccess = true;
        boolean isAllFail = false;
        String message;
        // A single entry is used as it is, and its name is ignored.
        if (response.size() == 1) {
            isAllSuccess = response.get(0).second.first;
            message = response.get(0).second.second;
        } else {
            // With several entries, success needs every flag true; named entries are joined as
            // "name:message" separated by ";".
            isAllFail = true;
            for (Pair<String, Pair<Boolean, String>> pair : response) {
                isAllSuccess = isAllSuccess && pair.second.first;
                isAllFail = isAllFail && !pair.second.first;
                if (StringUtils.isEmptySting(pair.first)) {
                    continue;
                }
                detail.append(";");
                detail.append(pair.first);
                detail.append(":");
                detail.append(pair.second.second);
            }
            // The leading ";" is removed, so entries ("a", ok) and ("b", bad) give "a:ok;b:bad".
            // Entries without a name add nothing. If no entry is named, the text becomes replace
            // failed when all fail, or replace success when all succeed; mixed results leave it
            // empty.
            message =
                    detail.length() > 0 ? detail.substring(1) : detail.toString();
            if (StringUtils.isEmptySting(message)) {
                if (isAllFail) {
                    message = Kits.getString("i18n_fi_sun_replace_failed");
                } else if (isAllSuccess) {
                    message = Kits.getString("i18n_fi_sun_replace_success");
                }
            }
        }
        // Full success shows a modal dialog; anything else shows the message as a toast.
        if (isAllSuccess) {
            showReplaceDialog(message);
        } else {
            ToastUtils.show(message);
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the confirm button added in
     * setupConfirmButton.
     */
    public final void showReplaceDialog(String message) {
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", message);
        dialog.setCancelable(false);
        dialog.buttonSetting(button -> setupConfirmButton(dialog, button)).show(getSupportFragmentManager());
    }

    /**
     * Adds a single flat confirm button whose click closes the dialog.
     */
    public static void setupConfirmButton(TextContentDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2,
                Kits.getString(R.string.i18n_fi_sun_make_sure),
                view -> dismissDialog(dialog, view));
    }

    public static void dismissDialog(TextContentDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Runs when the confirm dialog's right button is pressed, and needs fileSelectItems loaded. An
     * empty password marks key items as unchanged but still writes the empty value into them.
     */
    public final void replaceCertificate() {
        AppLogger.info(TAG, "showConfirmReplaceCerDialog user click sure button.");
        boolean isChangeKeyValue = !TextUtils.isEmpty(keyPassword);
        applyKeyValueToAll(isChangeKeyValue, keyPassword);
        mViewModel.startUploadCer(deviceList, fileSelectItems, keyPassword, applicationId);
    }

    /**
     * FLAG_SECURE marks the window secure so its content is kept out of screenshots; the window is
     * kept in a field after the first lookup.
     */
    private void forbiddenScreenCapture() {
        if (window == null) {
            window = getWindow();
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public final void showReplaceConfirmDialog() {
        String dialogMessage;
        // Revoke mode and single CA upload both show the OCPP upload tips; full upload asks to
        // confirm the replacement.
        if (isRevokingCertificateFunction || !isShowAllItems) {
            dialogMessage = Kits.getString(R.string.cfg_ocpp_uploading_certificate_tips);
        } else {
            dialogMessage = Kits.getString("i18n_fi_sun_sure_replace");
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = dialogMessage;
        builder.msgCentered = true;
        builder.leftButtonText = Kits.getString("i18n_fi_sun_cancel");
        builder.rightButtonText = Kits.getString("i18n_fi_sun_upgrade_yes");
        // Only the right button starts the upload; the left button just closes the dialog.
        builder.confirmListener = this::replaceCertificate;
        builder.buildMsgDialog().show(getSupportFragmentManager(), "showConfirmReplaceCerDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The secure flag is added before super.onCreate, so it is already set when the content is
        // created.
        forbiddenScreenCapture();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Stays null if the extra is missing; it is passed unchanged to startUploadCer. mCerType
        // depends on isRevokingCertificateFunction from getToolBarInfo, and while that field is
        // still false the page type is "cer".
        deviceList = getIntent().getParcelableArrayListExtra("key_device_list");
        // ocpp 撤销模块使用 crl 类型作为页面性质
        mCerType = isRevokingCertificateFunction ? "crl" : "cer";
    }

    /**
     * In single CA mode only the title row stays; the certificate, key, password and strength rows
     * are removed with GONE.
     */
    public final void updateItemVisibility() {
        AppLogger.info(TAG, "setItemVisibility isShowAllItems = " + isShowAllItems);
        mDataBinding.footerLayout.setVisibility(isShowAllItems ? View.VISIBLE : View.GONE);
        mDataBinding.nameLayout.setVisibility(isShowAllItems ? View.VISIBLE : View.GONE);
        mDataBinding.certificateLayout.setVisibility(isShowAllItems ? View.VISIBLE : View.GONE);
        mDataBinding.actionLayout.setVisibility(isShowAllItems ? View.VISIBLE : View.GONE);
    }

    /**
     * Visits every item, but applyKeyValue changes only those of type key.
     */
    public final void applyKeyValueToAll(boolean isChange, String inputKeyValue) {
        fileSelectItems.forEach(fileSelectItem -> applyKeyValue(isChange, inputKeyValue, fileSelectItem));
    }

    /**
     * Key items take the password and change flag and stop requiring a secret, so their password
     * is already in hand before the upload.
     */
    public static void applyKeyValue(boolean isChange, String inputKeyValue, FileSelectItem fileSelectItem) {
        if (TextUtils.equals(fileSelectItem.getType(), "key")) {
            fileSelectItem.setChangeKeyValue(isChange);
            fileSelectItem.setKeyValue(inputKeyValue);
            fileSelectItem.setSecretRequired(false);
        }
    }

    /**
     * True when the item's path is null or empty.
     */
    public static boolean isItemFilePathEmpty(FileSelectItem item) {
        return TextUtils.isEmpty(item.getFilePath());
    }

    /**
     * The chosen path is stored under an extra whose key is the file manager route; it is null
     * when absent.
     */
    public static String getSelectedFilePathFromIntent(Intent intent) {
        return intent.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
    }
}
