/*
 * Lists the X.509 certificates found in two directories, the one named by the launching intent's
 * CERT_LIST_DIR extra and the one from CrlUtil.getOverdueDir, and lets the user delete them one at
 * a time or several at once. initView reads both directories into one list and fills mMapping,
 * which ties each certificate to its file, then hands the list to RepealTrustAdapter. The adapter
 * calls back through CertAdapterListener: deleteItem asks for confirmation before removing one
 * file, and selectedStatusChanged refreshes the select-all box and subtitle.
 * changeMultiSelectStatus keeps mMultiSelect, the adapter mode and the title bar in step. Every
 * successful deletion sets RESULT_OK with a marker extra and raises a preference flag.
 */
package com.huawei.velrotia.comp.cert.repeal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.repeal.RepealTrustFragment;

import cert.databinding.CertActivityCertManagementBinding;

import app.dialog2.TextContentDialog;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.monitor.model.LoadingLayout;

import app.log.AppLogger;

/**
 * MVVM架构实现的证书管理页面
 *
 */
public class RepealTrustActivity extends BaseDataBindingActivity<CertActivityCertManagementBinding> implements RepealTrustAdapter.CertAdapterListener {
    /**
     * Intent extra key whose value is the path of the first certificate directory to list.
     */
    public static final String CERT_LIST_DIR = "certListDir";
    private static final String TAG = "RepealTrustActivity";
    /**
     * Ties each listed certificate to the file it came from, so a deletion removes the right file.
     * It is passed to RepealTrustFragment.dealAdapter in loadCerts and read by both delete paths.
     */
    private final Map<Certificate, File> mMapping = new ArrayMap<>();
    private RepealTrustAdapter mAdapter;
    /**
     * True while the list is in multi-select delete mode; only changeMultiSelectStatus writes it.
     */
    private boolean mMultiSelect;
    /**
     * Switches the list area between the loading, error, empty and content views; created in
     * initLoadingLayoutData.
     */
    protected LoadingLayout mLoadingLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_activity_cert_management;
    }

    @Override
    public void initView() {
        super.initView();
        configOrientation();
        Intent intent = getIntent();
        // A missing intent gives an empty path, which loadCerts skips without touching the list.
        String certListDir = intent != null ? intent.getStringExtra(CERT_LIST_DIR) : "";
        List<X509Certificate> certs = new ArrayList<>();
        // Both directories append to the same list, so certificates from the intent directory come
        // before those from the overdue directory.
        loadCerts(certListDir, certs);
        loadCerts(CrlUtil.getOverdueDir(), certs);
        // The adapter must exist before initTitleBar runs, because initTitleBar reaches
        // mAdapter.switchMode through changeMultiSelectStatus.
        mAdapter = new RepealTrustAdapter(certs, this);
        mDataBinding.certListView.setAdapter(mAdapter);
        mDataBinding.certListView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.selectAllCheckBox.setOnCheckedChangeListener((v, isChecked) -> selectAllItems(isChecked));
        initTitleBar();
        // The loading layout must be created before showState is called below.
        initLoadingLayoutData();
        if (CollectionUtil.isEmpty(certs)) {
            AppLogger.error(TAG, "onCreate certs = null.");
            mLoadingLayout.showState(LoadState.EMPTY);
        } else {
            AppLogger.info(TAG, ListSizeUtils.appendSize(certs, new StringBuilder("onCreate certs size = ")));
            mLoadingLayout.showState(LoadState.SUCCEED);
        }
    }

    private void initLoadingLayoutData() {
        mLoadingLayout = new LoadingLayout(mDataBinding.loadingViewLayout, R.layout.uikit_loading_view2,
                R.layout.uikit_error_view3, R.layout.uikit_empty_view3);
    }

    private void initTitleBar() {
        // The right title-bar icon toggles multi-select mode.
        mDataBinding.titleBar.setRightIcon(R.drawable.cert_select_all_icon, v -> multiSelect(v));
        // Starts in single-delete mode, which also sets the back arrow and the initial subtitle.
        changeMultiSelectStatus(false);
    }

    /**
     * Only a large screen with no phone radio is put in landscape; everything else is held in
     * portrait. For example, a large tablet whose phone type is GSM still gets portrait.
     */
    private void configOrientation() {
        boolean isIpad = isPad();
        boolean isCallFunction = isCallFunctionDevice();
        AppLogger.info(TAG, "configOrientation isIpad = " + isIpad + " isCallFunction = " + isCallFunction);
        if (isCallFunction || !isIpad) {
            // 非平板强制锁屏幕纵向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 是否为Pad
     *
     * @return true if pad device，otherwise false
     */

    private boolean isPad() {
        // Keeps only the size bits of screenLayout, so both LARGE and XLARGE count as a pad.
        int screenSize  = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否是带有通话功能的设备
     *
     * @return true if call function device,otherwise false
     */

    private boolean isCallFunctionDevice() {
        TelephonyManager telephonyManager =
                (TelephonyManager) BaseApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Any phone type other than PHONE_TYPE_NONE, such as GSM, CDMA or SIP, counts as a
        // call-capable device.
        int type = telephonyManager.getPhoneType();
        AppLogger.info(TAG, "isCallFunctionDevice type = " + type);
        if (type == TelephonyManager.PHONE_TYPE_NONE) {
            AppLogger.info(TAG, "isCallFunctionDevice is Tablet!");
            return false;
        }
        AppLogger.info(TAG, "isCallFunctionDevice is phone!");
        return true;
    }


    /**
     * 多选按钮动作
     *
     * @param view 按钮
     */
    public void multiSelect(View view) {
        // With no rows, the toggle does nothing, so multi-select mode cannot be entered on an
        // empty list.
        if (mAdapter.getItemCount() <= 0) {
            return;
        }
        changeMultiSelectStatus(!mMultiSelect);
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * 删除选中的证书
     *
     * @param view 按钮
     */
    public void deleteSelectedList(View view) {
        // The adapter builds a fresh list from its selection map; the dialog callbacks below
        // capture this list.
        List<X509Certificate> certs = mAdapter.getSelectedCerts();
        // With nothing selected, no dialog is shown.
        if (certs.size() <= 0) {
            return;
        }
        CommonDialog2 commonDialog2;
        // The dialog style depends on the host application package. The first group gets a plain
        // CommonDialog2, every host except the one tested next gets a TextContentDialog, and that
        // remaining host gets a builder-made CommonDialog2.
        if(ContextUtils.isTargetApp("com.velrotia.app")
                || ContextUtils.isTargetApp("com.velrotia.app.site")
                || ContextUtils.isTargetApp("com.huawei.iscan.common")){
            commonDialog2 = new CommonDialog2(getString(R.string.cmp_cert_msg_delete_confirm));
            commonDialog2.confirmListener = () -> deleteCertList(certs);
        } else if (!ContextUtils.isTargetApp("com.brand.smartsite")) {
            // This dialog shows itself and returns early, so the shared showDialogFragment call at
            // the end is skipped.
            TextContentDialog confirmDialog = TextContentDialog.ofTitleAndContent(
                    "",
                    Kits.getString(R.string.cmp_cert_msg_delete_confirm));
            confirmDialog.buttonSetting(buttonAreaBuilder -> {
                buttonAreaBuilder.appendFlatButton(
                                2,
                                getString(R.string.cancel),
                                v1 -> confirmDialog.dismiss());

                buttonAreaBuilder.appendBottomRightButton(
                                2,
                                getString(R.string.confirm),
                                v12 -> {
                                    // The dialog closes before the deletion runs, and cancel only
                                    // closes it.
                                    confirmDialog.dismiss();
                                    deleteCertList(certs);
                                });
            });
            confirmDialog.show(getSupportFragmentManager());
            return;
        } else {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = Kits.getString(R.string.cmp_cert_msg_delete_confirm);
            commonDialog2 = builder.setErrorText(this, Kits.getString(R.string.confirm))
                .setConfirmListener(() -> deleteCertList(certs))
                .build();
        }
        showDialogFragment(commonDialog2, "showConfirmDialog");
    }

    /**
     * 删除选中的证书列表
     *
     * @param certs 选中的证书
     */
    private void deleteCertList(List<X509Certificate> certs) {
        // Removes the backing file of each selected certificate, looked up through mMapping.
        for (Certificate cert : certs) {
            FileUtils.delete(mMapping.get(cert));
        }
        // Drops the selected entries from both the adapter list and its selection map.
        mAdapter.deleteItemList(mAdapter.getSelectedCerts());
        mLoadingLayout.reopen();
        // Shows the empty state once the last certificate is gone, otherwise the content.
        mLoadingLayout.showState(mAdapter.getItemCount() == 0 ? LoadState.EMPTY : LoadState.SUCCEED);
        // Reuses the launching intent as the result and adds a marker extra carrying this class's
        // simple name, so the caller sees RESULT_OK after any deletion.
        Intent intent = getIntent();
        intent.putExtra("CODE_CERT_REPLACE_SUCCESS", getClass().getSimpleName());
        setResult(RESULT_OK, intent);
        // Leaves multi-select mode after a batch deletion, which also resets the title bar.
        changeMultiSelectStatus(false);
        // The same flag is set after single deletions too.
        SharedPreferencesUtils.getInstances().putBoolean("key_check_app_update_cer", true);
    }

    /**
     * 根据选择的证书个数修改左侧的标题栏文字显示
     *
     * @return 展开删除证书时显示的文字，反之，" 回退证书 "
     */
    private String getLeftTitle() {
        // Outside multi-select mode the subtitle is the fixed rollback text. Inside it, the
        // subtitle shows the selected count and, as a side effect, updates the all-checked and
        // delete-enabled bindings.
        if (!mDataBinding.getListVisible()) {
            return getString(R.string.cmp_cert_rollback_cert);
        }
        List<X509Certificate> selectedList = mAdapter.getSelectedCerts();
        if (selectedList == null) {
            return getString(R.string.uikit_selected_x_item, 0);
        }
        // All-checked requires at least one selection and a count equal to the row count. For
        // example, 3 of 3 selected gives true with delete enabled, while 0 of 0 gives false, so an
        // empty list never shows as all checked.
        mDataBinding.setAllChecked(selectedList.size() != 0 && selectedList.size() == mAdapter.getItemCount());
        mDataBinding.setDeleteEnabled(selectedList.size() > 0);
        return getString(R.string.uikit_selected_x_item, selectedList.size());
    }

    /**
     * The field is set first, then the adapter mode, then the title bar, so every part reads the
     * same mode.
     */
    private void changeMultiSelectStatus(boolean status) {
        mMultiSelect = status;
        mAdapter.switchMode(mMultiSelect);
        switchMultiMode(mMultiSelect);
    }

    /**
     * 切换多选删除模式的界面显示
     *
     * @param multi 是否进入多选删除模式
     */
    private void switchMultiMode(boolean multi) {
        // This must come before setSubTitle, because getLeftTitle reads listVisible to choose its
        // text.
        mDataBinding.setListVisible(multi);
        mDataBinding.titleBar.setSubTitle(getLeftTitle());
        // Hides the title bar's oneIcon view while in multi-select mode.
        mDataBinding.titleBar.getBinding().oneIcon.setVisibility(multi ? View.GONE : View.VISIBLE);

        if (multi) {
            // In multi mode the left icon cancels the mode; otherwise it is a back arrow that
            // finishes the page.
            mDataBinding.titleBar.setLeftIcon(R.drawable.uikit_icon_fork, v -> changeMultiSelectStatus(false));
        } else {
            mDataBinding.titleBar.setLeftIcon(R.drawable.theme_icon_black_arrow_left, v -> finish());
        }
    }

    /**
     * Marks every current row with the checkbox value, then syncs the subtitle and bindings.
     */
    private void selectAllItems(boolean isChecked) {
        mAdapter.selectAll(isChecked);
        selectedStatusChanged(isChecked);
    }

    /**
     * 删除单个证书
     *
     * @param cert 选中的证书
     */
    @Override
    public void deleteItem(X509Certificate cert) {
        // A null certificate is ignored and no dialog is shown.
        if (cert == null) {
            return;
        }
        CommonDialog2 commonDialog2;
        // Uses the same host-package choice as the batch delete. Here the last branch uses
        // BottomBuilder with buildMsgDialog, and the confirm text is the delete label.
        if(ContextUtils.isTargetApp("com.velrotia.app")
                || ContextUtils.isTargetApp("com.velrotia.app.site")
                || ContextUtils.isTargetApp("com.huawei.iscan.common")
        ) {
            commonDialog2 = new CommonDialog2(getString(R.string.cmp_cert_msg_delete_confirm));
            commonDialog2.confirmListener = () -> deleteCert(cert);
        } else if (ContextUtils.isTargetApp("com.brand.smartsite")) {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = Kits.getString(R.string.cmp_cert_msg_delete_confirm);
            commonDialog2 = builder.setErrorText(this, Kits.getString(R.string.cmp_cert_delete))
                    .setConfirmListener(() -> deleteCert(cert))
                    .build();
        }else{
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.message = Kits.getString(R.string.cmp_cert_msg_delete_confirm);
            commonDialog2 = builder.setErrorText(this, Kits.getString(R.string.cmp_cert_delete))
                .setConfirmListener(() -> deleteCert(cert))
                .buildMsgDialog();
        }
        showDialogFragment(commonDialog2, this.getClass().getSimpleName());
    }

    /**
     * 选择状态变化时同步全选框和标题栏文字
     *
     * @param allSelect 是否已经全选
     */

    @Override
    public void selectedStatusChanged(boolean allSelect) {
        // CompoundButton fires its change listener only when the state actually changes, so
        // setting the value it already has does not call selectAllItems again.
        mDataBinding.selectAllCheckBox.setChecked(allSelect);
        mDataBinding.titleBar.setSubTitle(getLeftTitle());
    }

    /**
     * 查找证书目录
     *
     * @param certListDir 证书目录
     * @param certs       证书列表
     */

    private void loadCerts(String certListDir, List<X509Certificate> certs) {
        // An empty path, or one that Kits.isSafePath rejects, is skipped and the list stays
        // unchanged.
        if (Kits.isEmptySting(certListDir) || !Kits.isSafePath(certListDir)) {
            return;
        }
        File dir = FileUtils.getFile(certListDir);
        if (dir == null) {
            return;
        }
        // File.listFiles returns null when dir is not a readable directory; the array is passed on
        // as is.
        File[] certFiles = dir.listFiles();
        RepealTrustFragment.dealAdapter(mMapping, certs, certFiles);
    }

    private void deleteCert(X509Certificate cert) {
        // The row, result and flag are updated only when the file deletion reports success;
        // otherwise the certificate stays listed.
        if (FileUtils.delete(mMapping.get(cert))) {
            mAdapter.deleteItem(cert);

            mLoadingLayout.reopen();
            mLoadingLayout.showState(mAdapter.getItemCount() == 0 ? LoadState.EMPTY : LoadState.SUCCEED);

            Intent intent = getIntent();
            intent.putExtra("CODE_CERT_REPLACE_SUCCESS", getClass().getSimpleName());
            setResult(RESULT_OK, intent);
            SharedPreferencesUtils.getInstances().putBoolean("key_check_app_update_cer", true);
        }
    }

    /**
     * True for the same host-package group that gets the plain CommonDialog2 in both delete
     * dialogs.
     */
    private boolean isThemeUx1() {
        return ContextUtils.isTargetApp("com.velrotia.app")
                || ContextUtils.isTargetApp("com.velrotia.app.site")
                || ContextUtils.isTargetApp("com.huawei.iscan.common");
    }
}
