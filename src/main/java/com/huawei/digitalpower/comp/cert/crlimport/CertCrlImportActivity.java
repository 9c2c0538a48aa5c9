/*
 * Lists the CRLs kept in the configured CRL directory and imports a new one chosen through the
 * system file picker. onCreate reads the CertConfig from the intent and, if it is present, runs a
 * CrlLoaderRunnable on a single-thread executor. The parsed list comes back as a Message to
 * mHandler on the main looper, which fills the adapter. An import passes through onClickEdit, the
 * storage permission, the picker and onActivityResult, then runs ImportCrlRunnable on the same
 * executor. That task checks the CRL's validity window and issuer signature, saves the file and
 * posts a result text; success reloads the list.
 */
package com.huawei.digitalpower.comp.cert.crlimport;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cert.databinding.CrlImportBinding;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SecTools;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.listener.CertDialogListener;
import com.huawei.digitalpower.comp.cert.util.CertUtil;
import com.velrotia.app.base.security.ssl.CrlUtil;

import app.dialog2.TextContentDialog;

import java.io.File;
import java.security.cert.CRL;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.monitor.model.LoadingLayout;

import app.log.AppLogger;

import app.timepicker.PermissionReasonDialog;

import app.startup.StringAppender;

/**
 * 导入CRL 功能界面
 */
public class CertCrlImportActivity extends BaseDataBindingActivity<CrlImportBinding>
        implements View.OnClickListener {
    /**
     * log TAG name
     */
    private static final String TAG = "CertCrlImportActivity";
    /**
     * Compared only in onRequestPermissionsResult, while REQUEST_CODE_GET_CRL_FILE is compared
     * only in onActivityResult, so the two values do not collide.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    // Request code.
    private static final int REQUEST_CODE_GET_CRL_FILE = 0;
    /**
     * CRL 加载完成
     */
    private static final int MESSAGE_WHAT_LOAD_CRL_FINISHED = 0;
    /**
     * 拷贝文件失败
     */
    private static final int MESSAGE_COPY_CRL_FILE_FAILED = 1;
    /**
     * 拷贝文件成功
     */
    private static final int MESSAGE_COPY_CRL_FILE_SUCCESS = 2;

    /**
     * 实现了DialogListener 接口的弹出显示和关闭等待界面
     */
    private static CertDialogListener sListener;

    /**
     * The adapter holds this same list by reference, so handleLoadCrlFinished refills it in place
     * rather than replacing it, and notifyDataSetChanged then shows the new items.
     */
    private final List<CRL> mCrlList = new ArrayList<>();
    protected LoadingLayout mLoadingLayout;
    /**
     * Bound to the main looper, so results posted from the executor thread are handled on the UI
     * thread where views may be touched.
     */
    private final Handler mHandler;
    private CertConfig mConfig;
    /**
     * Created lazily in initData, and copyCrlFile relies on initData having created it. Being
     * single-threaded, it runs each load and import task in the order submitted.
     */
    private ExecutorService mExecutorService;
    private CertRevokedCertificateListAdapter mRevokedCertificateListAdapter;
    private PermissionReasonDialog mPermissionReasonDialog;

    public CertCrlImportActivity() {
        // A load-finished message carries a List<CRL>; the copy-failed and copy-success messages
        // carry a localized text built by ImportCrlRunnable.getErrorMessageByErrorCode.
        mHandler = new Handler(BaseApp.getContext().getMainLooper(), message -> {
            switch (message.what) {
                case MESSAGE_WHAT_LOAD_CRL_FINISHED:
                    closeProgressDialog();
                    // The instanceof check only rejects a non-list payload; the element type is
                    // unchecked, and CrlLoaderRunnable only ever posts a List<CRL>.
                    if (message.obj instanceof List<?>) {
                        handleLoadCrlFinished((List<CRL>) message.obj);
                    }
                    break;
                case MESSAGE_COPY_CRL_FILE_FAILED:
                    closeProgressDialog();
                    // Restores the content area after a failed import: it shows the empty view if
                    // nothing was loaded before, otherwise it hides the overlay so the existing
                    // list stays visible.
                    mLoadingLayout.reopen();
                    if (mRevokedCertificateListAdapter == null
                            || mRevokedCertificateListAdapter.getItemCount() == 0) {
                        mLoadingLayout.showState(LoadState.EMPTY);
                    } else {
                        mLoadingLayout.dismiss();
                    }
                    Toast.makeText(CertCrlImportActivity.this, String.valueOf(message.obj),
                            Toast.LENGTH_LONG).show();
                    break;
                case MESSAGE_COPY_CRL_FILE_SUCCESS:
                    closeProgressDialog();
                    mLoadingLayout.dismiss();
                    // Reloads the directory so the saved file appears; a file with the same name
                    // was deleted first, so its entry is replaced rather than duplicated.
                    initData();
                    Toast.makeText(CertCrlImportActivity.this, String.valueOf(message.obj),
                            Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    private boolean checkHavaReadPermission() {
        // API 33 and above uses READ_MEDIA_IMAGES, older versions use READ_EXTERNAL_STORAGE;
        // onClickEdit repeats this choice, so both places must change together.
        String permission = Build.VERSION.SDK_INT >= 33 ?
                Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void closeProgressDialog() {
        if (sListener != null) {
            sListener.closeProgressDialog(this);
        }
    }

    /**
     * Queued behind any running load on the single-thread executor; on success, the handler's
     * initData queues a fresh load after it.
     */
    private void copyCrlFile(final Uri uri) {
        ImportCrlRunnable importCrlRunnable = new ImportCrlRunnable(uri, mHandler, mConfig);
        showProgressDialog();
        mExecutorService.execute(importCrlRunnable);
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the static listener so it does not outlive this screen; onDestroy clears it as
        // well.
        setListener(null);
    }

    private void dismissPermissionDialog() {
        if (mPermissionReasonDialog != null) {
            mPermissionReasonDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_activity_crl_import;
    }

    /**
     * A null or empty result shows the empty view and leaves the previous contents of mCrlList
     * untouched. The adapter is created and attached once, on the first non-empty result; later
     * loads only notify it.
     */
    private void handleLoadCrlFinished(List<CRL> crlList) {
        if (crlList != null && crlList.size() > 0) {
            mCrlList.clear();
            mCrlList.addAll(crlList);
            if (mRevokedCertificateListAdapter == null) {
                mRevokedCertificateListAdapter = new CertRevokedCertificateListAdapter(mCrlList);
                mDataBinding.crlRecyclerView.setAdapter(mRevokedCertificateListAdapter);
            }
            mLoadingLayout.showState(LoadState.SUCCEED);
            mRevokedCertificateListAdapter.notifyDataSetChanged();
        } else {
            mLoadingLayout.showState(LoadState.EMPTY);
        }
    }

    private void initData() {
        showProgressDialog();
        // The loading view stays up until the handler receives MESSAGE_WHAT_LOAD_CRL_FINISHED and
        // handleLoadCrlFinished sets a SUCCEED or EMPTY state.
        mLoadingLayout.showLoading();
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        mExecutorService.execute(new CrlLoaderRunnable());
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.titleBar.setTitle(Kits.getString(R.string.cmp_cert_import_ca_revoked_list));
        mDataBinding.titleBar.setLeftIcon(R.drawable.back_black, v -> onBackPressed());
        mDataBinding.titleBar.setRightIcon(R.drawable.cert_import, v -> onClickEdit());
        mDataBinding.crlRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initLoadingLayoutData();
    }

    private void initLoadingLayoutData() {
        // Wraps contentLayout with separate loading, error and empty layouts; showState and
        // showLoading switch between them.
        mLoadingLayout = new LoadingLayout(mDataBinding.contentLayout,
                R.layout.uikit_loading_view2,
                R.layout.uikit_error_view3,
                R.layout.uikit_empty_view3);
    }

    private void onClickEdit() {
        boolean checkHavaReadPermission = checkHavaReadPermission();
        AppLogger.i(TAG, StringAppender.appendBoolean("doSearch result = ", checkHavaReadPermission));
        if (!checkHavaReadPermission) {
            String permission = Build.VERSION.SDK_INT >= 33 ?
                    Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE;
            // The system request and the reason dialog are shown together. dismissPermissionDialog
            // closes the reason dialog once the request result arrives.
            requestPermissions(new String[] {permission}, PERMISSION_REQUEST_CODE);
            mPermissionReasonDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_rw_purpose_title),
                    PermissionTipsUtil.getStoragePermissionDescription(mAppId));
            mPermissionReasonDialog.show(getSupportFragmentManager(), "READ_EXTERNAL_STORAGE");
        } else {
            performPickFile();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, any other request code or an intent without a Uri is ignored, with no
        // message shown.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_GET_CRL_FILE)) {
            if ((data != null) && (data.getData() != null)) {
                copyCrlFile(data.getData());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (SecTools.idEquals(view.getId(), R.id.edit)) {
            onClickEdit();
        } else {
            AppLogger.debug(TAG, "ignore");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mConfig = intent.getParcelableExtra("KEY_CONFIG");
        // Without a config, no load is started and mExecutorService stays null.
        if (mConfig == null) {
            return;
        }
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setListener(null);
        if (mExecutorService != null) {
            // shutdownNow drops queued tasks and interrupts the running one; it does not wait for
            // that task to end.
            mExecutorService.shutdownNow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // if request is cancelled, the result arrays are empty.
            dismissPermissionDialog();
            AppLogger.i(TAG, "onRequestPermissionsResult: " + Arrays.toString(grantResults));
            // A cancelled request delivers an empty grantResults array, which is treated as a
            // denial and leads to the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                performPickFile();
            } else {
                showPermissionDialog();
            }
        }
    }

    private void performPickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted here; whether the file really is a CRL is decided later, when
        // ImportCrlRunnable parses it.
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_GET_CRL_FILE);
    }

    /**
     * Static, so it can be set before the activity starts; it is shared by every instance and
     * cleared in finish and onDestroy.
     */
    public static void setListener(CertDialogListener dialogListener) {
        CertCrlImportActivity.sListener = dialogListener;
    }

    private void showPermissionDialog() {
        final TextContentDialog textDialog = TextContentDialog.ofTitleAndContent("",
                getString(R.string.cmp_cert_auth_tips,
                        getString(R.string.cmp_cert_rw_permission)));
        // Both buttons also close the permission reason dialog. Confirm opens this app's details
        // page in system settings, where storage access can be granted by hand.
        textDialog.buttonSetting(button ->
                button.appendFlatButton(2, getString(R.string.cmp_cert_cancel), v -> {
                    AppLogger.i(TAG, "showPermissionDialog cancel btn clicked");
                    dismissPermissionDialog();
                    textDialog.dismiss();
                }).appendBottomRightButton(2, getString(R.string.cmp_cert_confirm), v -> {
                    AppLogger.i(TAG, "showPermissionDialog confirm btn clicked");
                    dismissPermissionDialog();
                    textDialog.dismiss();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // 设置了这个便可以让intent 直达权限界面
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }));
        textDialog.show(getSupportFragmentManager());
    }

    private void showProgressDialog() {
        if (sListener != null) {
            sListener.closeProgressDialog(this);
        }
    }

    /**
     * 用于获取和解析CRL文件的线程
     */
    public class CrlLoaderRunnable implements Runnable {
        @Override
        public void run() {
            // Reads the outer activity's config. onCreate only starts a load after checking that
            // the config is non-null.
            String crlDirPath = mConfig.getCrlDir();
            List<File> crlFiles = getCrlFiles(crlDirPath);
            List<CRL> crlList = getCrlList(crlFiles);
            Message message = Message.obtain();
            message.what = MESSAGE_WHAT_LOAD_CRL_FINISHED;
            message.obj = crlList;
            mHandler.sendMessage(message);
        }

        /**
         * Skips entries that are missing, are not regular files, have an empty canonical path or
         * cannot be parsed, so one bad file does not stop the others. The order follows listFiles,
         * which is unspecified.
         */
        private List<CRL> getCrlList(List<File> crlFiles) {
            List<CRL> result = new ArrayList<>();
            if (crlFiles == null || crlFiles.isEmpty()) {
                return result;
            }

            for (File crlFile : crlFiles) {
                if (!crlFile.exists() || !crlFile.isFile()) {
                    continue;
                }

                String canonicalPath = Kits.getCanonicalPath(crlFile);
                if (TextUtils.isEmpty(canonicalPath)) {
                    continue;
                }

                CRL crl = CertUtil.readCrlFromFile(canonicalPath);
                if (crl != null) {
                    result.add(crl);
                }
            }
            return result;
        }

        /**
         * Returns an empty list for a blank path, a missing directory or no matching files.
         * listFiles returns null on an I/O error, which is handled the same way.
         */
        private List<File> getCrlFiles(String crlDirPath) {
            List<File> result = new ArrayList<>();
            if (TextUtils.isEmpty(crlDirPath)) {
                return result;
            }

            File crlDir = new File(crlDirPath);
            if (!crlDir.exists() || !crlDir.isDirectory()) {
                return result;
            }

            File[] crlFiles = crlDir.listFiles(new CrlFileFilter());
            if (crlFiles == null || crlFiles.length <= 0) {
                return result;
            }

            Collections.addAll(result, crlFiles);

            return result;
        }

        /**
         * Shared with CrlFileFilter. The match is case-sensitive, so "root.crl" is accepted but
         * "root.CRL" is not.
         */
        public static boolean isCrlFile(File file) {
            return hasCrlExtension(file);
        }

        private static boolean hasCrlExtension(File file) {
            String fileName = file.getName();
            return !TextUtils.isEmpty(fileName) && fileName.endsWith(".crl");
        }
    }

    /**
     * 将文件保存到本地，并且更新CRL 文件
     */
    public static class ImportCrlRunnable implements Runnable {
        /**
         * 导入成功
         */
        public static final int ERROR_CODE_OK = 0;
        /**
         * 删除原文件失败
         */
        public static final int ERROR_CODE_DELETE_FAILED = 1;
        /**
         * 拷贝文件失败
         */
        public static final int ERROR_CODE_COPY_FAILED = 2;
        /**
         * CRL 时间无效
         */
        public static final int ERROR_CODE_INVALID_CRL = 3;
        /**
         * 没有找到匹配的签名
         */
        public static final int ERROR_CODE_INVALID_SIGNATURE = 4;
        /**
         * The handler and config are passed in, so this static task keeps no reference to the
         * activity.
         */
        private final Uri mUri;
        private final Handler mHandler;
        private final CertConfig mCertConfig;

        public ImportCrlRunnable(final Uri uri, Handler handler, CertConfig config) {
            mUri = uri;
            mHandler = handler;
            mCertConfig = config;
        }

        @Override
        public void run() {
            // The order is parse, time check, signature match, delete the old file, then copy.
            // Each failing step posts one failure message and stops.
            if (mUri == null) {
                sendMessage(MESSAGE_COPY_CRL_FILE_FAILED, ERROR_CODE_COPY_FAILED);
                return;
            }

            // A null result from parsing is rejected by checkIsCrlTime and reported as an invalid
            // CRL.
            X509CRL importCrl = CertUtil.readCrlFromUri(BaseApp.getContext(), mUri);
            if (!checkIsCrlTime(importCrl)) {
                sendMessage(MESSAGE_COPY_CRL_FILE_FAILED, ERROR_CODE_INVALID_CRL);
                return;
            }

            // May be null when no certificate source is configured; getCertificateByCrl then
            // returns null and the import fails as having no matching signature.
            List<Certificate> certList = getDefault();
            CerEntry<X509Certificate, X509CRL> cerEntry =
                    getCertificateByCrl(certList, importCrl);

            if (cerEntry == null) {
                sendMessage(MESSAGE_COPY_CRL_FILE_FAILED, ERROR_CODE_INVALID_SIGNATURE);
                return;
            }

            // The name comes from the verifying CA certificate, so a newer CRL from the same CA
            // overwrites the old one instead of adding a second file.
            File saveToFile = new File(mCertConfig.getCrlDir(), CrlUtil.getFileNameByCert(cerEntry.getKey()));
            if (saveToFile.exists() && saveToFile.isFile()) {
                if (!saveToFile.delete()) {
                    sendMessage(MESSAGE_COPY_CRL_FILE_FAILED, ERROR_CODE_DELETE_FAILED);
                    return;
                }
            }

            String crlFilePath = Kits.getCanonicalPath(saveToFile);
            if (TextUtils.isEmpty(crlFilePath)) {
                return;
            }

            if (CertUtil.copySingleFile(mUri, crlFilePath)) {
                sendMessage(MESSAGE_COPY_CRL_FILE_SUCCESS, ERROR_CODE_OK);
            } else {
                sendMessage(MESSAGE_COPY_CRL_FILE_FAILED, ERROR_CODE_COPY_FAILED);
            }
        }

        /**
         * Both bounds are strict, and a CRL without a nextUpdate is rejected. Example: thisUpdate
         * at 1000 ms and nextUpdate at 2000 ms give true at 1500 but false at exactly 1000 or
         * 2000.
         */
        private boolean checkIsCrlTime(@Nullable X509CRL crl) {
            if (crl == null || crl.getNextUpdate() == null) {
                return false;
            }

            long endTime = crl.getNextUpdate().getTime();
            long startTime = crl.getThisUpdate().getTime();
            long nowTime = new Date().getTime();

            return nowTime > startTime && nowTime < endTime;
        }

        @Nullable
        private List<Certificate> getDefault() {
            // A replacement certificate file takes priority. The asset path is used only when that
            // path is blank or the file does not exist.
            String validCaFilePath = mCertConfig.getReplaceCertPath();
            if (!TextUtils.isEmpty(validCaFilePath)) {
                File certFile = new File(validCaFilePath);
                if (certFile.exists()) {
                    return CertUtil.readCerfificateFromFile(certFile);
                }
            }

            String assetsCaFilePath = mCertConfig.getAssetFilePath();
            if (TextUtils.isEmpty(assetsCaFilePath)) {
                return null;
            }

            return CertUtil.readCertFromAsset(assetsCaFilePath);
        }

        @Nullable
        private CerEntry<X509Certificate, X509CRL> getCertificateByCrl(List<Certificate> certList, X509CRL importCrl) {
            if (certList == null) {
                return null;
            }

            if (importCrl == null) {
                return null;
            }

            // The first certificate that verifies the CRL wins, so list order decides between
            // several candidates. The cast assumes X509 certificates.
            for (Certificate certificate : certList) {
                if (CertUtil.verifyCrl(certificate, importCrl)) {
                    return new CerEntry<>((X509Certificate) certificate, importCrl);
                }
            }
            return null;
        }

        /**
         * An unknown code falls through to the generic import-failure text.
         */
        private String getErrorMessageByErrorCode(int errorCode) {
            switch (errorCode) {
                case ERROR_CODE_OK:
                    return Kits.getString(R.string.cmp_cert_special_import_success);
                case ERROR_CODE_DELETE_FAILED:
                    return Kits.getString(R.string.cmp_cert_delete_origin_failed);
                case ERROR_CODE_COPY_FAILED:
                    return Kits.getString(R.string.cmp_cert_save_file_failed);
                case ERROR_CODE_INVALID_CRL:
                    return Kits.getString(R.string.cmp_cert_import_failed_crl_invalid);
                case ERROR_CODE_INVALID_SIGNATURE:
                    return Kits.getString(R.string.cmp_cert_import_failed_no_match_cer);
                default:
                    return Kits.getString(R.string.cmp_cert_special_all_file_import_fail);
            }
        }

        private void sendMessage(int what, int errorCode) {
            // With no handler, the result is dropped and the activity gets no message.
            if (mHandler == null) {
                return;
            }
            Message message = Message.obtain();
            message.what = what;
            message.obj = getErrorMessageByErrorCode(errorCode);
            mHandler.sendMessage(message);
        }

        /**
         * Pairs the issuing certificate with the CRL it verified. Only the key is read here, to
         * build the saved file name.
         */
        public static class CerEntry<K, V> {
            K key;
            V value;

            public CerEntry(K key, V value) {
                this.key = key;
                this.value = value;
            }

            public K getKey() {
                return key;
            }

            public V getValue() {
                return value;
            }

            public void setKey(K key) {
                this.key = key;
            }

            public void setValue(V value) {
                this.value = value;
            }
        }
    }
}
