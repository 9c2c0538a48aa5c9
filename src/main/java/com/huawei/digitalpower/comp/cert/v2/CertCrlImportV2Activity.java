/*
 * Lets the user import a certificate revocation list from an external file and shows the lists
 * already stored in the configured CRL directory. The CertConfig read from the intent in initData
 * supplies the CRL directory and the trusted certificates, and initView must already have created
 * the adapter and loading layout by then. A toolbar menu tap goes through requestPermission to a
 * system file picker, and the picked Uri comes back in onActivityResult. copyCrlFile then checks
 * the file's validity window, matches it to a trusted certificate, copies it over any older file
 * for that certificate and reloads the list from disk. The nested adapter shows each X509CRL's
 * issuer and a date.
 */
package com.huawei.digitalpower.comp.cert.v2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.util.CertUtil;
import com.velrotia.app.base.security.ssl.CrlUtil;

import databinding.CertActivityRevokeBinding;
import databinding.CertItemRevokeBinding;

import app.timepicker.PermissionReasonDialog;

import app.log.AppLogger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.cert.CRL;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

/**
 * 外部导入证书吊销列表
 *
 */
public class CertCrlImportV2Activity extends BaseDataBindingActivity<CertActivityRevokeBinding> {
    private static final String TAG = "CertCrlImportV2Activity";

    /**
     * Request code passed to PermissionHelper; onRequestPermissionsResult only opens the picker or
     * shows the denial toast for this code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE_CODE = 1001;

    /**
     * Request code for the file picker; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_CODE_GET_CRL_FILE = 0;

    private SimpleListAdapter<CRL> mAdapter;

    private CertConfig mConfig;

    private LoadingLayout mLoadingLayout;

    private PermissionReasonDialog mReasonDialog;

    private PermissionHelper mPermissionHelper;

    /**
     * Accepts a CRL only while the current time lies strictly between thisUpdate and nextUpdate; a
     * null CRL or one without nextUpdate is rejected. For example, with thisUpdate on day 10 and
     * nextUpdate on day 40, a check on day 25 passes, while day 5 or exactly day 40 fails.
     */
    private boolean checkIsCrlTime(X509CRL crl) {
        if (crl == null || crl.getNextUpdate() == null) {
            return false;
        }
        long nextUpdate = crl.getNextUpdate().getTime();
        long thisUpdate = crl.getThisUpdate().getTime();
        long currentTime = new Date().getTime();
        return currentTime > thisUpdate && currentTime < nextUpdate;
    }

    private void copyCrlFile(Uri uri) {
        if (uri == null) {
            ToastUtils.show(R.string.cmp_cert_save_file_failed);
            return;
        }
        // A null result here, for a file that cannot be read as a CRL, also fails the time check
        // below and gives the invalid-CRL toast.
        X509CRL x509Crl = CertUtil.readCrlFromUri(BaseApp.getContext(), uri);
        if (!checkIsCrlTime(x509Crl)) {
            // 该文件不是吊销列表文件或不在有效期内
            ToastUtils.show(R.string.cmp_cert_import_failed_crl_invalid);
            return;
        }
        // The CRL must verify against one of the trusted certificates from getDefault, and that
        // certificate then decides the stored file name.
        Pair<X509Certificate, X509CRL> pair = getCertificateByCrl(getDefault(), x509Crl);
        if (pair == null) {
            // 该吊销列表文件无对应的证书
            ToastUtils.show(R.string.cmp_cert_import_failed_no_match_cer);
            return;
        }

        // The target name is derived by CrlUtil from the matching certificate. An existing regular
        // file with that name is deleted first, and the import stops with a toast if the delete
        // fails.
        File target = new File(mConfig.getCrlDir(), CrlUtil.getFileNameByCert(pair.first));
        if (target.exists() && target.isFile() && !target.delete()) {
            ToastUtils.show(R.string.cmp_cert_delete_origin_failed);
            return;
        }

        // An empty canonical path ends the import silently, with no toast.
        String destFilePath = Kits.getCanonicalPath(target);
        if (TextUtils.isEmpty(destFilePath)) {
            // 安全检查不通过时
            return;
        }
        // On success the list is rebuilt by rescanning the directory rather than by appending, so
        // it shows exactly what is on disk.
        if (CertUtil.copySingleFile(uri, destFilePath)) {
            // 复制成功
            mAdapter.updateData(getCrls(getCrlFiles(mConfig.getCrlDir())));
            ToastUtils.show(R.string.cmp_cert_special_import_success);
        } else {
            ToastUtils.show(R.string.cmp_cert_save_file_failed);
        }
    }

    @Nullable
    private Pair<X509Certificate, X509CRL> getCertificateByCrl(List<Certificate> defaultList, X509CRL crl) {
        if (defaultList == null || crl == null) {
            return null;
        }
        for (Certificate defaultCert : defaultList) {
            if (CertUtil.verifyCrl(defaultCert, crl)) {
                return new Pair<>((X509Certificate) defaultCert, crl);
            }
        }
        return null;
    }

    /**
     * Returns the entries of the directory at path whose names end in .crl. It returns an empty
     * list, never null, when the path is empty, does not exist or is not a directory.
     */
    private List<File> getCrlFiles(String path) {
        List<File> files = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            return files;
        }
        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory()) {
            return files;
        }
        // listFiles can return null, for example on an I/O error, and that case is treated as no
        // files.
        File[] trustedCrlFiles = directory.listFiles(CertCrlImportV2Activity::hasCrlSuffix);
        if (trustedCrlFiles != null && trustedCrlFiles.length > 0) {
            Collections.addAll(files, trustedCrlFiles);
        }
        return files;
    }

    /**
     * Parses each file into a CRL. Only existing regular files with a non-empty canonical path
     * that CertUtil can read are kept. Entries that fail any step are dropped, so the result can
     * be shorter than the input.
     */
    private List<CRL> getCrls(List<File> files) {
        if (files == null || files.isEmpty()) {
            return new ArrayList<>();
        }
        return files.stream()
                .filter(CertCrlImportV2Activity::isRegularFile)
                .map(Kits::getCanonicalPath)
                .filter(CertCrlImportV2Activity::hasText)
                .map(path -> CertUtil.readCrlFromUri(BaseApp.getContext(), Uri.fromFile(new File(path))))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Nullable
    private List<Certificate> getDefault() {
        // 先判断替换的证书的路径
        String pathList = mConfig.getReplaceCertPath();

        if (!TextUtils.isEmpty(pathList)) {
            File file = new File(pathList);
            if (file.exists()) {
                return CertUtil.readCerfificateFromFile(file);
            }
        }

        String path = mConfig.getAssetFilePath();

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        return CertUtil.readCertFromAsset(path);
    }

    /**
     * The loading, error and empty views all swap in and out inside contentLayout.
     */
    private void initLoadingLayoutData() {
        mLoadingLayout = new LoadingLayout(mDataBinding.contentLayout, R.layout.uikit_loading_view2,
            R.layout.uikit_error_view3, R.layout.uikit_empty_view3);
    }

    /**
     * 检查文件是否有 .crl 后缀名
     *
     * @param file 文件对象
     * @return 如果文件名以 .crl 结尾返回 true，否则返回 false
     */
    private static boolean hasCrlSuffix(File file) {
        String fileName = file.getName();
        return !TextUtils.isEmpty(fileName) && fileName.endsWith(".crl");
    }

    /**
     * 检查文件是否存在且为常规文件
     *
     * @param file 文件对象
     * @return 如果文件存在且为常规文件返回 true，否则返回 false
     */
    private static boolean isRegularFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * 检查字符串是否有效
     *
     * @param str 待检查的字符串
     * @return 如果字符串不为 null 且不为空返回 true，否则返回 false
     */
    private static boolean hasText(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Accepts any MIME type; whether the chosen file is a CRL is decided only when copyCrlFile
     * parses it.
     */
    private void performPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_GET_CRL_FILE);
    }

    /**
     * On Android 13 (TIRAMISU) and later, READ_MEDIA_IMAGES is requested; on earlier versions,
     * READ_EXTERNAL_STORAGE. When the permission is missing, the request and an explanatory dialog
     * go out together, and the picker opens later from onRequestPermissionsResult. Otherwise the
     * picker opens at once.
     */
    private void requestPermission() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!mPermissionHelper.checkPermission(permission)) {
            AppLogger.info(TAG, "request for read external storage permission");
            mPermissionHelper.requestPermission(REQUEST_EXTERNAL_STORAGE_CODE, new String[] {permission});
            mReasonDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_rw_purpose_title),
                PermissionTipsUtil.getStoragePermissionDescription("net_eco"));
            showDialogFragment(mReasonDialog, "StoragePermissionDialog");
            return;
        }
        performPickFile();
    }

    /**
     * reopen comes first so the view can leave the loading or empty state for either outcome. An
     * adapter with no items shows the empty view.
     */
    private void updateLoadingView() {
        mLoadingLayout.reopen();
        if (mAdapter.getItemCount() > 0) {
            mLoadingLayout.dismiss();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_activity_revoke;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.cmp_cert_import_ca_revoked_list))
                .setMenuRes(R.menu.cert_import_menu)
                .setMenuItemClickListener(item -> {
                    requestPermission();
                    return true;
                })
                .setRoundBottom(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading view covers the synchronous directory read below, and updateLoadingView then
        // replaces it.
        mLoadingLayout.reopen();
        mLoadingLayout.showLoading();

        Intent intent = getIntent();
        // KEY_CONFIG is required, because the next line dereferences the config straight away.
        mConfig = intent.getParcelableExtra("KEY_CONFIG");
        mAdapter.updateData(getCrls(getCrlFiles(mConfig.getCrlDir())));
        updateLoadingView();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter and loading layout are created here because initData uses both.
        mAdapter = new CertWithdrawAdapter(R.layout.cert_item_revoke);
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mPermissionHelper = new PermissionHelper(new WeakReference<>(this));
        initLoadingLayoutData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri are ignored. After an import attempt,
        // updateLoadingView refreshes the empty state whether or not the copy succeeded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_CRL_FILE && data != null
                && data.getData() != null) {
            Uri uri = data.getData();
            copyCrlFile(uri);
            updateLoadingView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE_CODE) {
            // Only the first grant result is checked, which matches the single permission that was
            // requested.
            if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                performPickFile();
            } else {
                ToastUtils.show(getString(R.string.cmp_cert_auth_tips, getString(R.string.cmp_cert_rw_permission)));
            }
        }

        // The reason dialog is dismissed whenever any permission result arrives, whatever its
        // request code.
        if (mReasonDialog != null) {
            mReasonDialog.dismiss();
        }
    }

    public static class CertWithdrawAdapter extends SimpleListAdapter<CRL> {
        public CertWithdrawAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * Returns the text after CN= in the first comma-separated part that starts with CN=,
         * otherwise the whole issuer string. For example, "O=Org,CN=Root CA" gives "Root CA",
         * while "O=Org" is returned unchanged.
         */
        @Nullable
        private String getIssuerName(String issuer) {
            if (issuer == null) {
                return null;
            }
            String[] strArray = issuer.split(",");
            if (strArray.length == 0) {
                return issuer;
            }
            for (String s : strArray) {
                if (s.startsWith("CN=")) {
                    return s.replace("CN=", "");
                }
            }
            return issuer;
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            CertItemRevokeBinding bind = holder.bindingAs(CertItemRevokeBinding.class);
            // Items that are not X509CRL are left unbound.
            if (getItem(position) instanceof X509CRL) {
                X509CRL item = (X509CRL) getItem(position);
                bind.tvIssuer.setText(getIssuerName(item.getIssuerX500Principal().getName()));
                bind.tvTime.setText(DateUtils.getDatetime("yyyy-MM-dd", item.getThisUpdate().getTime()));
                bind.tvTime.setText(item.getNextUpdate() == null
                        ? "NA" : DateUtils.getDatetime("yyyy-MM-dd", item.getNextUpdate().getTime()));
            }
        }
    }
}
