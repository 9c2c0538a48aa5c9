/*
 * Shows picked image paths in a horizontal list with a camera tile for adding more, up to a
 * maximum read from the max_list_size attribute (100 when absent). Tapping the tile asks for
 * camera and storage permission through PermissionHelper. Once that permission is granted under
 * this view's own code, a bottom menu offers taking a photo or picking from the album, each
 * started on the host Activity with its own random request code. The host must forward its
 * activity and permission results to onPicResult and onRequestPermissionsResult, because those
 * calls are the only way results get back here. Every new path goes through addPic, which enforces
 * the cap and updates the tile.
 */
package com.velrotia.app.login.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SecTools;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.ImagePickerAdapter;
import com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean;

import app.dalvilia.DialogListBuilder;
import app.dalvilia.DalviLiaDialog;

import app.log.AppLogger;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择图片自定义控件 可以添加最大图片数目,对选择图片请求权限
 */
public class PicSelectView extends LinearLayout
        implements View.OnClickListener,ImagePickerAdapter.OnItemActionListener, PermissionHelper.PermissionRequestCallback {
    public static final String TAG = PicSelectView.class.getSimpleName();

    /**
     * Folder for camera output, fixed once when the view is built; openCamera creates it if needed
     * and puts each capture file in it.
     */
    public final String imageDir = getFileDirPath() + File.separator + "image";

    public PermissionHelper permissionHelper;

    public View cameraView;

    public RecyclerView picRecyclerView;

    public ImagePickerAdapter picAdapter;

    /**
     * Cap on stored paths: addPic refuses more, and updateCameraVisibility hides the camera tile
     * once it is reached.
     */
    public int maxPhotoSize;

    /**
     * 权限请求码上限
     */
    public int requestCodeBound = 1000;

    /**
     * 默认最大选择图片数目
     */
    public int defaultMaxPhotoSize = 100;

    /**
     * Random code tagging this view's permission request; permissionGranted ignores grants
     * carrying any other code.
     */
    public int permissionRequestCode;

    /**
     * Random code that lets onPicResult tell a camera result from an album result.
     */
    public int cameraRequestCode;

    public int albumRequestCode;

    /**
     * Optional outside listener that receives the permission outcomes this view forwards; it may
     * stay null.
     */
    public PermissionHelper.PermissionRequestCallback permissionCallback;

    /**
     * Built anew on each showBottomMenu call and dismissed from onBottomMenuClick.
     */
    public DalviLiaDialog bottomMenuDialog;

    /**
     * Set only when the constructing Context is an Activity; openAlbum, openCamera and the
     * PermissionHelper all depend on it.
     */
    public Activity activity;

    /**
     * File created by the latest openCamera call; onPicResult adds its canonical path when the
     * camera reports success.
     */
    public File cameraFile;

    public Uri cameraUri;

    public PicSelectView(Context context) {
        this(context, null);
    }

    public PicSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor ends here. Request codes and the PermissionHelper are set up
     * first, then the layout is inflated and the views are bound.
     */
    public PicSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initRequestCodes(context);
        initAttributes(context, attrs);
    }

    /**
     * Canonical path of the app's external files directory, or an empty string when resolving it
     * throws IOException.
     */
    private String getFileDirPath() {
        String dir = "";
        try {
            dir = getContext().getExternalFilesDir("").getCanonicalPath();
        } catch (IOException e) {
            AppLogger.debug(TAG, "get file dir path failed!" + e.getMessage());
        }
        return dir;
    }

    private void setAlbumRequestCode(int albumRequestCode) {
        this.albumRequestCode = albumRequestCode;
    }

    private void setCameraRequestCode(int cameraRequestCode) {
        this.cameraRequestCode = cameraRequestCode;
    }

    public void setPermissionRequestCode(int permissionRequestCode) {
        this.permissionRequestCode = permissionRequestCode;
    }

    /**
     * The adapter calls this on a thumbnail tap; the list is copied into a Bundle together with
     * the tapped index before routing to the preview screen.
     */
    @Override
    public void openPreview(List<String> dataList, int currPosition) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("dataList", new ArrayList<>(dataList));
        bundle.putInt("currPosition", currPosition);
        RouterUtils.startActivity("/uikit/PicPreviewActivity", bundle);
    }

    /**
     * A removal can bring the count back under the cap, so the camera tile may need to reappear.
     */
    @Override
    public void onItemRemoved(int position, String absolutePath) {
        updateCameraVisibility();
    }

    /**
     * Empty paths, a missing adapter and additions past the cap are all dropped with only a log.
     * Example: with maxPhotoSize 3 and three paths held, currSize 3 >= 3, so the path is refused;
     * with two held, it is added and the camera tile then hides.
     */
    public void addPic(String path) {
        if (Kits.isEmptySting(path)) {
            AppLogger.debug(TAG, "add pic data failed, path = null");
            return;
        }

        if (picAdapter == null) {
            AppLogger.debug(TAG, "add pic data failed, picAdapter = null");
            return;
        }

        int maxSize = getMaxPhotoSize();
        int currSize = getPicPaths().size();
        if (currSize >= maxSize) {
            AppLogger.debug(TAG, "add pic data failed, already satisfied max limit," + "max size:" + maxSize + " currSize:" + currSize);
            return;
        }
        picAdapter.addItem(path);
        updateCameraVisibility();
    }

    /**
     * 请求拍照权限, 同时传入camera,storage权限
     */
    public final void requestCameraPermission() {
        // The outcome returns through permissionGranted, permissionDenied or permissionCancel,
        // tagged with this code.
        permissionHelper.requestPermission(getPermissionRequestCode(),
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Runs from initAttributes after inflation, so findViewById can reach the inflated camera tile
     * and list.
     */
    public final void initViews(Context context) {
        cameraView = findViewById(R.id.camera);
        picRecyclerView = findViewById(R.id.pic_rcy);
        picRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        picAdapter = new ImagePickerAdapter(this);
        picRecyclerView.setAdapter(picAdapter);

        cameraView.setOnClickListener(this);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // attachToRoot true makes the inflated views children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.login_pic_select, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicSelectLayout);

        // Falls back to defaultMaxPhotoSize when the XML leaves the attribute out.
        int max = typedArray.getInt(R.styleable.PicSelectLayout_max_list_size, defaultMaxPhotoSize);
        setMaxPhotoSize(max);

        typedArray.recycle();
        initViews(context);
    }

    public int getAlbumRequestCode() {
        return albumRequestCode;
    }

    public int getCameraRequestCode() {
        return cameraRequestCode;
    }

    public int getMaxPhotoSize() {
        return maxPhotoSize;
    }

    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    public int getPermissionRequestCode() {
        return permissionRequestCode;
    }

    public ImagePickerAdapter getPicAdapter() {
        return picAdapter;
    }

    public List<String> getPicPaths() {
        return picAdapter != null ? picAdapter.getItems() : new ArrayList<>();
    }

    /**
     * 初始化不同的请求码
     */
    public final void initRequestCodes(Context context) {
        // With a non-Activity context, activity and permissionHelper both stay null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            permissionHelper = new PermissionHelper(new WeakReference<>(this.activity), this);
        }

        // Each code is drawn independently, with requestCodeBound as the bound.
        setCameraRequestCode(RandomUtil.nextInt(requestCodeBound));
        setAlbumRequestCode(RandomUtil.nextInt(requestCodeBound));
        AppLogger.debug(TAG, "cameraRequestCode:" + getCameraRequestCode() + " albumRequestCode:" + getAlbumRequestCode());

        setPermissionRequestCode(RandomUtil.nextInt(requestCodeBound));
        AppLogger.debug(TAG, "cameraRequestCode:" + getCameraRequestCode() + " albumRequestCode:" + getAlbumRequestCode()
                + " permissionRequestCode:" + getPermissionRequestCode());
    }

    public final void onBottomMenuClick(View view, PicBottomMenuBean bean) {
        // Items carry only their label, so the tapped entry is identified by comparing it with the
        // same string resources used in showBottomMenu.
        String item = bean.getItemName();
        if (item.equals(Kits.getString(R.string.login_select_photo))) {
            bottomMenuDialog.dismiss();
            openAlbum();
        }

        if (item.equals(Kits.getString(R.string.login_take_photo))) {
            openCamera();
            bottomMenuDialog.dismiss();
        }
    }

    /**
     * A cancel shows a toast; any other result that is not OK is only logged.
     */
    public void onPicResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, "requestCode = {} ,resultCode = {}, data = {}", requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.show(Kits.getString(R.string.cancel));
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            AppLogger.debug(TAG, "get pic failed,requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
            return;
        }

        // For the album, the returned content Uri is queried for the MediaStore DATA column to get
        // a file path. A missing column or an empty cursor yields null, which addPic rejects.
        if (requestCode == getAlbumRequestCode()) {
            if (data == null) {
                AppLogger.debug(TAG, "onActivityResult get pic failed! data=null");
                return;
            }

            Uri picUri = data.getData();
            if (picUri == null) {
                AppLogger.debug(TAG, "onActivityResult get pic failed! picUri=null");
                return;
            }

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cur = Kits.resovlerQuery(picUri, filePathColumn);
            if (cur != null) {
                int columnIndex = cur.getColumnIndex(filePathColumn[0]);
                String path = columnIndex >= 0 && cur.moveToFirst() ? cur.getString(columnIndex) : null;
                cur.close();

                addPic(path);
            } else {
                AppLogger.debug(TAG, "onActivityResult get pic failed! cur=null");
            }
        } else if (requestCode == getCameraRequestCode()) {
            if (cameraFile == null) {
                return;
            }

            String absolutePath = "";
            try {
                absolutePath = cameraFile.getCanonicalPath();
            } catch (IOException e) {
                AppLogger.debug(TAG, "exception:" + e.getMessage());
            }
            addPic(absolutePath);
        } else {
            AppLogger.debug(TAG, "onActivityResult get pic failed! requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        }
    }

    /**
     * Hands the system result to the helper, which then calls one of the permission callbacks
     * below.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper permissionHelper = getPermissionHelper();
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void openAlbum() {
        // Picks from external images; the chosen Uri comes back to onPicResult under the album
        // code.
        Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(getAlbum, getAlbumRequestCode());
    }

    /**
     * Take photo is listed first and pick from album second; taps on either go to
     * onBottomMenuClick.
     */
    public final void showBottomMenu() {
        List<PicBottomMenuBean> dataList = new ArrayList<>();
        dataList.add(new PicBottomMenuBean(Kits.getString(R.string.login_take_photo)));
        dataList.add(new PicBottomMenuBean(Kits.getString(R.string.login_select_photo)));

        bottomMenuDialog = new DalviLiaDialog(getContext(), false, true).addBottomButtons(Kits.getString(R.string.cancel), null)
                .setListItemCallback((v, data) -> onBottomMenuClick(v, data));
        DialogListBuilder<PicBottomMenuBean> listBuilder = new DialogListBuilder<>();
        listBuilder.listData = dataList;
        bottomMenuDialog.applyDialogBean(listBuilder).show();
    }

    public final void openCamera() {
        if (activity == null) {
            AppLogger.debug(TAG, "start Camera failed, activity was null");
            return;
        }

        Intent getCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        boolean ret = FileUtils.createDir(imageDir);
        if (!ret) {
            AppLogger.debug(TAG, "create dir failed!");
            return;
        }
        // Each capture is named from the current time in milliseconds, and the file is created
        // before the camera starts.
        cameraFile = new File(imageDir + File.separator + System.currentTimeMillis() + "_temp.jpg");
        ret = FileUtils.createFile(cameraFile);
        if (!ret) {
            AppLogger.debug(TAG, "create photo file failed!");
            return;
        }

        // The camera app receives a content Uri from FileProvider rather than a file path; the
        // authority is the package name plus .fileProvider and has to match the provider declared
        // for the app.
        cameraUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileProvider", cameraFile);
        getCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Lets the camera app write through that Uri.
        getCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        activity.startActivityForResult(getCamera, getCameraRequestCode());
    }

    /**
     * Example: with a cap of 5, four paths keep the tile visible and five hide it.
     */
    public final void updateCameraVisibility() {
        if (getPicPaths().size() < getMaxPhotoSize()) {
            cameraView.setVisibility(View.VISIBLE);
        } else {
            cameraView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the camera tile uses this listener.
        if (SecTools.idEquals(view.getId(), R.id.camera)) {
            requestCameraPermission();
        }
    }

    @Override
    public void permissionCancel(int requestCode, String... permissions) {
        AppLogger.debug(TAG, "requestCode = " + requestCode + ", permissions = " + Arrays.toString(permissions));
        // Copied to a local before the null check; with no outside callback, the cancel is only
        // logged.
        PermissionHelper.PermissionRequestCallback permissionCallback = this.permissionCallback;
        if (permissionCallback != null) {
            permissionCallback.permissionCancel(requestCode, permissions);
        }
    }

    @Override
    public void permissionDenied(int requestCode, String... permissions) {
        AppLogger.debug(TAG, "requestCode = " + requestCode + ", permissions = " + Arrays.toString(permissions));
        // Passes the denial on to the outside callback when one is set.
        PermissionHelper.PermissionRequestCallback permissionCallback = this.permissionCallback;
        if (permissionCallback != null) {
            permissionCallback.permissionDenied(requestCode, permissions);
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        // Grants under any other code are ignored. On a match, the outside callback is told first,
        // then the photo source menu opens.
        if (requestCode == getPermissionRequestCode()) {
            AppLogger.debug(TAG, "requestCode = " + requestCode);
            PermissionHelper.PermissionRequestCallback permissionCallback = this.permissionCallback;
            if (permissionCallback != null) {
                permissionCallback.permissionGranted(requestCode);
            }
            showBottomMenu();
        } else {
            AppLogger.debug(TAG, "permissionGranted deny, requestCode = " + requestCode);
        }
    }

    public void setMaxPhotoSize(int maxPhotoSize) {
        this.maxPhotoSize = maxPhotoSize;
    }

    public void setPermissionCallBack(PermissionHelper.PermissionRequestCallback callback) {
        permissionCallback = callback;
    }
}
