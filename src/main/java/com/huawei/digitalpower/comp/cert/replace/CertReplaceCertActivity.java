/*
 * Replaces a certificate file in one of three ways: copy a file listed by the helper, copy a file
 * chosen in the system picker, or restore a bundled asset. onCreate reads a CertConfig from the
 * "KEY_CONFIG" extra and then checks read permission. When permission is held, the helper's
 * candidate list loads on an IO thread. When it is not, a request is sent and
 * onRequestPermissionsResult later resumes either the search or the pick, chosen by the request
 * code. Each successful copy shows a toast and finishes with RESULT_OK. A permission reason dialog
 * stays visible while permission is pending and is closed as results arrive.
 */
package com.huawei.digitalpower.comp.cert.replace;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.startup.OptionalListUtil;
import app.startup.StringAppender;

import app.log.AppLogger;
import app.dialog2.TextContentDialog;
import app.monitor.model.LoadingLayout;
import app.timepicker.PermissionReasonDialog;
import cert.databinding.CertActivityReplaceCertBinding;

import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertInfo;
import com.huawei.digitalpower.comp.cert.util.CertUtil;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 证书替换
 */
public class CertReplaceCertActivity extends BaseDataBindingActivity<CertActivityReplaceCertBinding>
        implements PermissionHelper.PermissionRequestCallback {
    private static final String TAG = "CertReplaceCertActivity";
    /**
     * Request code given to the file picker; onActivityResult reacts only to this code.
     */
    public static final int CODE_REQUEST = 1001;
    /**
     * Permission request code that makes the permission callback resume performSearch.
     */
    public static final int CODE_PERMISSION_INIT = 1002;
    /**
     * Permission request code that makes the permission callback resume performPick.
     */
    public static final int CODE_PERMISSION_PICK = 1003;
    private CertReplaceHelp mHelp;
    private CertCertAdapter mAdapter;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The same list instance is shared with mAdapter; performSearch clears and refills it in
     * place, so the adapter sees every change.
     */
    private ArrayList<CertInfo> mData;
    /**
     * Set true in onCreate and false after the first permission callback, which decides whether
     * that callback closes the reason dialog straight away.
     */
    private boolean isFirstLoad;
    private CertConfig mConfig;
    /**
     * Only the reason dialog shown most recently is tracked; showing a new one first closes the
     * old one.
     */
    private PermissionReasonDialog mReasonDialog;

    protected LoadingLayout mLoadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.cert_activity_replace_cert;
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.titleBar.setTitle(Kits.getString(R.string.cmp_cert_replaceCert));
        mDataBinding.titleBar.setLeftIcon(R.drawable.back_black, v -> onBackPressed());
        initLoadingLayout();
        mData = new ArrayList<>();
        mAdapter = new CertCertAdapter(mData);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.btnChooseFile.setText(Kits.getString(R.string.cmp_cert_choose_from_file_sys));
        mDataBinding.btnChooseFile.setOnClickListener(this::onChooseClick);
        mDataBinding.btnResetCert.setText(Kits.getString(R.string.cmp_cert_reset_cert));
        mDataBinding.btnResetCert.setOnClickListener(this::onResetClick);
        mAdapter.setItemClickListener(this::onClickItem);
    }

    private void initLoadingLayout() {
        mLoadingLayout = new LoadingLayout(mDataBinding.contentLayout, R.layout.uikit_loading_view2,
                R.layout.uikit_error_view3, R.layout.uikit_empty_view3);
        mLoadingLayout.showState(LoadState.EMPTY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstLoad = true;
        initParams();
        initData();
    }

    private void initParams() {
        Intent intent = getIntent();
        mConfig = intent.getParcelableExtra("KEY_CONFIG");
        CertUtil.printDebug("mConfig = " + mConfig);
    }

    private void initData() {
        mHelp = new CertReplaceHelp();
        doSearch();
    }

    private void doSearch() {
        boolean result = requestReadPermission(CODE_PERMISSION_INIT);
        AppLogger.info(TAG, StringAppender.appendBoolean("doSearch result = ", result));
        // When permission is missing, requestReadPermission has already shown a reason dialog;
        // this one replaces it, because showLocationPermissionDialog dismisses the previous dialog
        // first.
        if (result) {
            performSearch();
        } else {
            showLocationPermissionDialog(getString(R.string.uikit_permission_rw_purpose_title),
                    PermissionTipsUtil.getStoragePermissionDescription(mAppId), "ACCESS_FINE_LOCATION");
        }
    }

    private boolean requestReadPermission(int requestCode) {
        String requestPermissions;
        // API 33 and above check READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE;
        // onRequestPermissionsResult makes the same choice, and the two must match for a grant to
        // be recognised.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            requestPermissions = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        boolean isRequestStoragePermission =
                ContextCompat.checkSelfPermission(this, requestPermissions) == PackageManager.PERMISSION_GRANTED;
        if (!isRequestStoragePermission) {
            // 没有权限去进行权限申请
            showLocationPermissionDialog(getString(R.string.uikit_permission_rw_purpose_title),
                    PermissionTipsUtil.getStoragePermissionDescription(mAppId),
                    "READ_EXTERNAL_STORAGE");
            // Returns false so the caller waits; the work continues in onRequestPermissionsResult
            // with this request code.
            requestPermissions(new String[] {requestPermissions}, requestCode);
            return false;
        }
        return true;
    }

    private void showLocationPermissionDialog(String title, String content, String tag) {
        // Closes any earlier dialog so two reason dialogs are never shown at once.
        dismissPermissionDialog();
        mReasonDialog = new PermissionReasonDialog(title, content);
        mReasonDialog.show(getSupportFragmentManager(), tag);
    }

    private void dismissPermissionDialog() {
        if (mReasonDialog != null) {
            mReasonDialog.dismiss();
        }
    }

    private void performSearch() {
        mLoadingLayout.showLoading();
        // defer runs readData on the IO scheduler when subscribed rather than when the chain is
        // built. The result is wrapped in Optional so a null result goes to orElseEmptyList
        // instead of straight into the list.
        mCompositeDisposable.add(Observable.defer(() ->
                Observable.just(OptionalListUtil.orElseEmptyList(Optional.ofNullable(mHelp.readData())))
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Runs on the main thread and replaces the list contents: an empty result
                    // shows the EMPTY state, any entries show SUCCEED, and the adapter is then
                    // refreshed.
                    mData.clear();
                    mData.addAll(data);
                    if (CollectionUtil.isEmpty(mData)) {
                        AppLogger.error(TAG, "performSearch mData = null.");
                        mLoadingLayout.showState(LoadState.EMPTY);
                    } else {
                        AppLogger.info(TAG, ListSizeUtils.appendSize(mData,
                                new StringBuilder("performSearch mData size = ")));
                        mLoadingLayout.showState(LoadState.SUCCEED);
                    }
                    mAdapter.notifyDataSetChanged();
                }));
    }

    private void onChooseClick(View v) {
        // Without permission, only the request is sent; the picker opens later from the permission
        // callback with CODE_PERMISSION_PICK.
        boolean result = requestReadPermission(CODE_PERMISSION_PICK);
        if (result) {
            performPick();
        }
    }

    private void onResetClick(View v) {
        // Without a config there are no paths, so the button does nothing.
        if (mConfig == null) {
            return;
        }
        String replaceCertPath = mConfig.getReplaceCertPath();
        // Deletes the current replacement file if there is one, and logs the delete result without
        // acting on it; the asset copy below goes to getCertFilePath, not to the replacement path.
        if (!TextUtils.isEmpty(replaceCertPath)) {
            File file = new File(replaceCertPath);
            if (file.exists()) {
                AppLogger.debug(TAG,
                        StringAppender.appendBoolean("onResetClick, delete cert result = ",
                                file.delete()));
            }
        }
        boolean copyResult = mHelp.copyAsset(mConfig.getAssetFilePath(),
                mConfig.getCertFilePath());
        ToastUtils.show(copyResult ?
                R.string.cmp_cert_operation_succeeded : R.string.cmp_cert_operation_failed);
        // On failure, a toast is shown and the screen stays open.
        if (copyResult) {
            backAndFinish();
        }
    }

    private void performPick() {
        mHelp.pikerFileFromSystem(this, CODE_REQUEST);
    }

    private void onClickItem(CertInfo data) {
        if (mConfig == null) {
            return;
        }
        // Copies the chosen listed file onto the configured replacement path.
        boolean result = FileUtils.copy(data.getPath(), mConfig.getReplaceCertPath());
        ToastUtils.show(result ? R.string.cmp_cert_operation_succeeded : R.string.cmp_cert_operation_failed);
        if (result) {
            backAndFinish();
        }
    }

    private void backAndFinish() {
        // Sends the launching intent back as the result, so its original extras come back too,
        // plus the config title under "CODE_CERT_REPLACE_SUCCESS".
        Intent backIntent = getIntent();
        if (mConfig != null) {
            backIntent.putExtra("CODE_CERT_REPLACE_SUCCESS", mConfig.getTitle());
        }
        setResult(Activity.RESULT_OK, backIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without data; with no config
        // nothing is copied either.
        if (requestCode == CODE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (mConfig != null) {
                boolean result = mHelp.copyFile(uri, mConfig.getReplaceCertPath());
                ToastUtils.show(result ? R.string.cmp_cert_operation_succeeded : R.string.cmp_cert_operation_failed);
                if (result) {
                    backAndFinish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending search stops its callback from touching the list and views after
        // destroy.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        // The first callback leaves the reason dialog open; later callbacks close it before
        // handling the result.
        if (!isFirstLoad) {
            // 非首次回调时关闭Dialog
            dismissPermissionDialog();
        }
        isFirstLoad = false;

        String requestPermission;
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            requestPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array, as after a cancelled request, skips the loop entirely.
        // Example: READ_MEDIA_IMAGES granted on API 33 with code 1003 closes the dialog and opens
        // the picker.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            if (TextUtils.equals(permission,
                    requestPermission) && result == PackageManager.PERMISSION_GRANTED) {
                dismissPermissionDialog();
                if (requestCode == CODE_PERMISSION_INIT) {
                    performSearch();
                } else if (requestCode == CODE_PERMISSION_PICK) {
                    performPick();
                } else {
                    AppLogger.debug(TAG, "ignore");
                }
            } else {
                // Any other entry, such as a denial, leads to the settings dialog when picking,
                // but during the initial search only closes the reason dialog.
                if (requestCode == CODE_PERMISSION_PICK) {
                    showPermissionDialog();
                } else {
                    dismissPermissionDialog();
                    AppLogger.debug(TAG, "ignore");
                }
            }
        }
    }

    private void showPermissionDialog() {
        // Tells the user that read permission is needed. Confirm opens this app's system details
        // settings screen by its package URI, where the permission can be granted by hand.
        String content = getString(R.string.cmp_cert_auth_tips,
                getString(R.string.cmp_cert_rw_permission));
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", content);
        dialog.buttonSetting(builder -> builder
                .appendFlatButton(2, getString(R.string.cmp_cert_cancel),
                        v -> dialog.dismiss())
                .appendBottomRightButton(2,
                        getString(R.string.cmp_cert_confirm), v -> {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // The settings screen is opened as a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void permissionGranted(int requestCode) {
        this.dismissPermissionDialog();
    }

    @Override
    public void permissionDenied(int requestCode, String... permissions) {
        this.dismissPermissionDialog();
    }

    @Override
    public void permissionCancel(int requestCode, String... permissions) {
        this.dismissPermissionDialog();
    }
}
