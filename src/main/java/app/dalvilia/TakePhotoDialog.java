/*
 * Lets the user take a photo with the camera app or pick one from the gallery, and reports the
 * resulting file path through PhotoCallback. A click first asks for permissions through
 * PermissionHelper, showing a PermissionReasonDialog meanwhile; permissionGranted then starts the
 * camera or gallery activity. onActivityResult routes the result to handleCameraResult or
 * handleAlbumResult, which call back and dismiss. The same random request code links the
 * permission request to the activity result, so the codes and the pending photo file are saved in
 * onSaveInstanceState and restored in onViewCreated.
 */
package app.dalvilia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import annotation.BundleParamMarker;
import app.configuration.dialog.DialogWindowFunction;
import app.log.AppLogger;
import app.timepicker.PermissionReasonDialog;
import app.uikit.databinding.SelectPicDialogBinding;

import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.util.PermissionTipsUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

/**
 * 拍照弹窗工具类
 *
 */
public class TakePhotoDialog extends BaseDialogFragment2
        implements PermissionHelper.PermissionRequestCallback, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Tag for the AppLogger.debug calls in this class.
     */
    public static final String LOG_TAG = "c0";

    /**
     * Set by showNow to the tag the fragment was shown with.
     */
    @Nullable
    public String tag;

    /**
     * The camera and album codes serve both as permission request codes and as activity request
     * codes; all three are set in initPermissionConfig.
     */
    public int albumRequestCode;

    public int cameraRequestCode;

    public int permissionRequestCode;

    public final int maxRequestCode;

    /**
     * Empty until initView sets it to the external files directory plus "image".
     */
    public String imageDirPath;

    /**
     * The file the camera app writes into; it is kept across recreation so handleCameraResult can
     * still report it.
     */
    public File pictureFile;

    /**
     * Content URI for pictureFile, handed to the camera app as its output target.
     */
    public Uri pictureUri;

    public PhotoCallback photoCallback;

    public CancelListener cancelListener;

    public SelectPicDialogBinding binding;

    /**
     * The reason dialog currently shown, if any; each permission callback dismisses it.
     */
    public PermissionReasonDialog permissionReasonDialog;

    /**
     * Created in initPermissionConfig; requestPermissionsFor uses it without a null check, so
     * clicks rely on onViewCreated having run.
     */
    public PermissionHelper permissionHelper;

    /**
     * 构造方法
     */
    public TakePhotoDialog() {
        // Fragments are recreated through this no-argument constructor, so any state beyond these
        // defaults comes back through the saved Bundle.
        maxRequestCode = 1000;
        imageDirPath = "";
    }

    /**
     * 点击取消按钮的监听
     */
    public interface CancelListener {
        /**
         * 取消监听器
         */
        void onCancel();
    }

    /**
     * 拍照、图片拍摄完成的回调
     */
    public interface PhotoCallback {
        /**
         * 拍摄完成
         *
         * @param path 拍摄完成后的文件路径
         */
        void onCameraCaptured(String path);

        /**
         * 选择相册完成后回调
         *
         * @param path 从相册中选择图片后的文件路径
         */
        void onAlbumSelected(String path);
    }

    private void openAlbum() {
        // ACTION_PICK on the external images collection opens a picker whose result arrives in
        // onActivityResult under the album code.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, getAlbumRequestCode());
    }

    private void showStoragePermissionReason() {
        if (this.permissionHelper == null) {
            this.permissionHelper = getPermissionHelper();
        }
        // The storage reason is shown only while READ_EXTERNAL_STORAGE is missing; the dialog
        // stays up until a permission callback dismisses it.
        if (!this.permissionHelper.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionReasonDialog permissionReasonDialog =
                    new PermissionReasonDialog(getString(R.string.uikit_permission_rw_purpose_title),
                            getString(R.string.uikit_permission_rw_purpose2));
            this.permissionReasonDialog = permissionReasonDialog;
            permissionReasonDialog.show(getChildFragmentManager(),
                    "ACCESS_FINE_LOCATION");
        }
    }

    private void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Each failure step logs and returns without starting the camera, so the photo dialog
        // stays open with nothing launched.
        if (!FileUtils.createDir(this.imageDirPath)) {
            AppLogger.debug(LOG_TAG, "create dir failed!");
            return;
        }
        // The name is the current time in milliseconds plus "_temp.jpg", e.g.
        // "<imageDirPath>/<millis>_temp.jpg"; the file is created empty before the camera writes
        // to it.
        this.pictureFile = new File(this.imageDirPath + File.separator + System.currentTimeMillis() + "_temp.jpg");
        if (!FileUtils.createFile(this.pictureFile)) {
            AppLogger.debug(LOG_TAG, "create photo file failed!");
            return;
        }
        // The authority is the app package name plus ".fileProvider"; FileProvider throws if no
        // provider with that authority covers the file's directory.
        this.pictureUri = FileProvider.getUriForFile(getContext(),
                getContext().getApplicationContext().getPackageName() + ".fileProvider", this.pictureFile);
        // "output" is MediaStore.EXTRA_OUTPUT, and the flag lets the camera app write to the
        // content URI.
        intent.putExtra("output", this.pictureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, getCameraRequestCode());
    }

    /**
     * A click only requests permissions; the camera opens from permissionGranted.
     */
    public final void onCameraClick(View view) {
        requestPermissionsFor(getCameraRequestCode());
    }

    private void initPermissionConfig() {
        // The helper holds the activity weakly and is given this dialog as its
        // PermissionRequestCallback.
        this.permissionHelper = new PermissionHelper(new WeakReference<Activity>(getActivity()), this);
        // The same code identifies both the permission request and the following activity result.
        // New codes are drawn each time the view is created, and onViewCreated puts back saved ones.
        setCameraRequestCode(RandomUtil.nextInt(1000));
        setAlbumRequestCode(RandomUtil.nextInt(1000));
        setPermissionRequestCode(RandomUtil.nextInt(1000));
        String str = LOG_TAG;
        AppLogger.debug(str, "cameraRequestCode:" + getCameraRequestCode()
                + " albumRequestCode:" + getAlbumRequestCode() + " permissionRequestCode:"
                + getPermissionRequestCode());
    }

    /**
     * With a listener set, closing is left to the listener; without one the dialog dismisses
     * itself.
     */
    public final void onCancelClick(View view) {
        CancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel();
        } else {
            dismiss();
        }
    }

    public final void onAlbumClick(View view) {
        requestPermissionsFor(getAlbumRequestCode());
    }

    public final void handleAlbumResult(@BundleParamMarker Intent data) {
        String picPath;
        // Every failure below logs and returns without calling back or dismissing, so the dialog
        // stays open.
        if (data == null) {
            AppLogger.debug(LOG_TAG, "onActivityResult get pic failed! data=null");
            return;
        }
        Uri picUri = data.getData();
        if (picUri == null) {
            AppLogger.debug(LOG_TAG, "onActivityResult get pic failed! picUri=null");
            return;
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The DATA column holds a file path; the cursor is closed in finally on every way out of
        // the try.
        Cursor cur = Kits.resovlerQuery(picUri, filePathColumn);
        if (cur == null) {
            AppLogger.debug(LOG_TAG, "onActivityResult get pic failed! cur=null");
            return;
        }
        try {
            int columnIndex = cur.getColumnIndex(filePathColumn[0]);
            // moveToFirst is false on an empty cursor and getColumnIndex gives -1 for a missing
            // column; either case ends the handling.
            if (!cur.moveToFirst() || columnIndex < 0) {
                AppLogger.debug(LOG_TAG, "onActivityResult get pic failed! no path");
                return;
            }
            picPath = cur.getString(columnIndex);
        } finally {
            cur.close();
        }
        PhotoCallback photoCallback = this.photoCallback;
        if (photoCallback != null) {
            photoCallback.onAlbumSelected(picPath);
        }
        dismiss();
    }

    public static Boolean setupWindow(Window window) {
        // Transparent background, bottom gravity, bottom-sheet animation, and a full-width layout
        // as high as its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Returning TRUE lets this run as a map step in an Optional chain, where a null result
        // would empty the Optional.
        return Boolean.TRUE;
    }

    public final void handleCameraResult() {
        // Without a pending file, neither this instance nor its saved state started a capture, so
        // the result is ignored.
        File pictureFile = this.pictureFile;
        if (pictureFile == null) {
            return;
        }
        String canonicalPath;
        try {
            canonicalPath = pictureFile.getCanonicalPath();
        } catch (IOException e) {
            AppLogger.debug(LOG_TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("exception:")));
            // On failure the callback still runs, with an empty path.
            canonicalPath = "";
        }
        PhotoCallback photoCallback = this.photoCallback;
        if (photoCallback != null) {
            photoCallback.onCameraCaptured(canonicalPath);
        }
        dismiss();
    }

    public final void dismissPermissionReasonDialog() {
        DialogFragment permissionReasonDialog = this.permissionReasonDialog;
        if (permissionReasonDialog != null) {
            permissionReasonDialog.dismiss();
        }
    }

    /**
     * Returns "" when the canonical path cannot be resolved; initView then builds imageDirPath as
     * File.separator + "image".
     */
    public final String getExternalFilesPath(Context context) {
        try {
            return context.getExternalFilesDir("").getCanonicalPath();
        } catch (IOException e) {
            AppLogger.debug(LOG_TAG,
                    IOExceptionMessageUtils.appendMessage(e, new StringBuilder("get file dir path failed!")));
            return "";
        }
    }

    public int getAlbumRequestCode() {
        return this.albumRequestCode;
    }

    public int getCameraRequestCode() {
        return this.cameraRequestCode;
    }

    public final void setAlbumRequestCode(int i) {
        this.albumRequestCode = i;
    }

    public final void setCameraRequestCode(int i) {
        this.cameraRequestCode = i;
    }

    /**
     * 设置当前弹窗的回调
     *
     * @param photoCallback photoCallback
     * @return 当前TakePhotoDialog对象的引用
     */
    public TakePhotoDialog setCallback(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
        return this;
    }

    /**
     * 设置当前弹窗取消按钮的监听事件
     *
     * @param cancelListener cancelListener
     * @return 当前TakePhotoDialog对象的引用
     */
    public TakePhotoDialog setListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * The code picks the flow: the camera code asks for CAMERA and READ_EXTERNAL_STORAGE, any
     * other code, such as the album code from onAlbumClick, only for READ_EXTERNAL_STORAGE.
     * permissionGranted later receives the same code.
     */
    public final void requestPermissionsFor(int i) {
        AppLogger.debug("TakePhotoDialog", "getPermissionRequestCode:" + getPermissionRequestCode());
        if (i != getCameraRequestCode()) {
            showStoragePermissionReason();
            this.permissionHelper.requestPermissionFromFragment(this, i, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        boolean readPermission = this.permissionHelper.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!this.permissionHelper.checkPermission(Manifest.permission.CAMERA)) {
            // The storage part of the reason dialog is filled only when that permission is
            // missing; otherwise its title and text are empty strings.
            String readPurPoseTitle = !readPermission ? getString(R.string.uikit_permission_rw_purpose_title) : "";
            String readPurPoseContent = !readPermission ? getString(R.string.uikit_permission_rw_purpose2) : "";

            PermissionReasonDialog permissionReasonDialog = new PermissionReasonDialog(
                    getString(R.string.uikit_permission_camera_purpose_title),
                    PermissionTipsUtil.getCameraPermissionDescription("net_eco"),
                    readPurPoseTitle,
                    readPurPoseContent);

            this.permissionReasonDialog = permissionReasonDialog;
            permissionReasonDialog.show(getChildFragmentManager(), "ACCESS_FINE_LOCATION");
        }
        // The request is made whether or not the reason dialog was shown.
        this.permissionHelper.requestPermissionFromFragment(this, i,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 设置权限请求码
     *
     * @param i 权限请求码
     */
    public void setPermissionRequestCode(int i) {
        this.permissionRequestCode = i;
    }

    /**
     * getPermissionRequestCode
     *
     * @return int
     */
    public int getPermissionRequestCode() {
        return this.permissionRequestCode;
    }

    /**
     * Entry point used by WindowBackgroundFunction; gives the same result as setupWindow.
     */
    public static Boolean applyWindowStyle(Window window) {
        return setupWindow(window);
    }

    @Override
    public void showNow(@NonNull FragmentManager fragmentManager, @Nullable String str) {
        // Records the tag before delegating to the base showNow.
        this.tag = str;
        super.showNow(fragmentManager, str);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AppLogger.debug(LOG_TAG, "requestCode = {} ,resultCode = {}, data = {}", requestCode, resultCode, intent);
        // A result other than RESULT_CANCELED and RESULT_OK is only logged.
        // The album code is checked first, so if both codes are equal the album handler wins.
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.show(Kits.getString(R.string.cancel));
        } else if (resultCode != Activity.RESULT_OK) {
            AppLogger.debug(LOG_TAG, "get pic failed,requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + intent);
        } else if (requestCode == getAlbumRequestCode()) {
            handleAlbumResult(intent);
        } else if (requestCode == getCameraRequestCode()) {
            handleCameraResult();
        } else {
            AppLogger.debug(LOG_TAG, "onActivityResult get pic failed! requestCode = " + requestCode + ", resultCode = " + resultCode
                    + ", data = " + intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // Results go to the helper, which was built with this dialog as its callback; before
        // initPermissionConfig runs there is no helper and they are dropped.
        PermissionHelper permissionHelper = getPermissionHelper();
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置弹框外可取消
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);


        // If getDialog or the DialogWindowFunction step gives null, Optional skips the rest and
        // the window keeps its default style; that step must yield a Window or the cast in
        // WindowBackgroundFunction throws.
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(new WindowBackgroundFunction());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fresh codes are drawn first and then overwritten from the bundle, so after recreation
        // the activity and permission results still match the codes used for the original
        // requests.
        initPermissionConfig();
        // The camera code key marks a bundle written by onSaveInstanceState; pictureFile is only
        // there if a camera file had been created.
        if (bundle != null && bundle.containsKey("cameraRequestCode")) {
            setCameraRequestCode(bundle.getInt("cameraRequestCode"));
            setAlbumRequestCode(bundle.getInt("albumRequestCode"));
            setPermissionRequestCode(bundle.getInt("permissionRequestCode"));
            String picturePath = bundle.getString("pictureFile");
            if (picturePath != null) {
                this.pictureFile = new File(picturePath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("cameraRequestCode", getCameraRequestCode());
        outState.putInt("albumRequestCode", getAlbumRequestCode());
        outState.putInt("permissionRequestCode", getPermissionRequestCode());
        // Only the path is saved; the File is rebuilt from it on restore.
        if (this.pictureFile != null) {
            outState.putString("pictureFile", this.pictureFile.getPath());
        }
    }

    @Override
    public void permissionCancel(int i, String... strArr) {
        // Denied and cancelled requests only close the reason dialog and log; the photo dialog
        // stays open.
        dismissPermissionReasonDialog();
        String str = LOG_TAG;
        AppLogger.debug(str, "permissionCancel requestCode = " + i + ", permissions = "
                + Arrays.toString(strArr));
    }

    @Override
    public void permissionDenied(int i, String... strArr) {
        dismissPermissionReasonDialog();
        String str = LOG_TAG;
        AppLogger.debug(str, "permissionDenied requestCode = " + i + ", permissions = "
                + Arrays.toString(strArr));
    }

    @Override
    public void permissionGranted(int i) {
        dismissPermissionReasonDialog();
        String str = LOG_TAG;
        AppLogger.debug(str, "requestCode = " + i);
        // A code matching neither is ignored; the camera is checked first, so equal codes open the
        // camera.
        if (i == getCameraRequestCode()) {
            openCamera();
        } else if (i == getAlbumRequestCode()) {
            openAlbum();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_select_pic_dialog;
    }

    @Override
    public void initListener(View view) {
        TakePhotoDialog dialog = this;
        // descriptionView starts the camera flow, titleView the album flow and pickButton cancels;
        // binding must already have been set by initView.
        this.binding.descriptionView.setOnClickListener(v -> dialog.onCameraClick(v));
        this.binding.titleView.setOnClickListener(v -> dialog.onAlbumClick(v));
        this.binding.pickButton.setOnClickListener(v -> dialog.onCancelClick(v));
    }

    @Override
    public void initView(View view) {
        // Set before the binding so openCamera has a target directory once permissions are
        // granted.
        this.imageDirPath = getExternalFilesPath(view.getContext()) + File.separator + "image";
        // The cast assumes the view was inflated from the layout named in getLayoutId.
        this.binding = (SelectPicDialogBinding) DataBindingUtil.bind(view);
    }

    public PermissionHelper getPermissionHelper() {
        return this.permissionHelper;
    }
}
