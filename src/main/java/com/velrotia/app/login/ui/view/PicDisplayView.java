/*
 * Shows a horizontal list of image paths next to a camera button, with a title and a maximum count
 * read from XML attributes (default 100). Paths are added through addPicPath and kept by
 * ImagePickerAdapter; after each add or remove, the camera button is hidden once the count reaches
 * the maximum and shown again below it. Camera taps go to an OnCameraClickListener, and taps on an
 * item open a preview screen through the router with the full path list and the tapped position.
 */
package com.velrotia.app.login.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SecTools;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.ImagePickerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

/**
 * 表示一个图片列表展示的view
 *
 */
public class PicDisplayView extends LinearLayout implements View.OnClickListener, ImagePickerAdapter.OnItemActionListener {
    public static final String TAG = "PicDisplayView";

    /**
     * Used only as the fallback when the max_list_size attribute is missing.
     */
    public final int defaultMaxPhotoSize = 100;

    /**
     * 真实最大展示个数
     */
    public int maxPhotoSize;

    public View cameraView;

    public RecyclerView picRecycler;

    public String title;

    public TextView titleView;

    public ImagePickerAdapter picAdapter;

    public OnCameraClickListener clickListener;

    /**
     * 提供使用方获取相机按钮点击事件的借口
     */
    public interface OnCameraClickListener {
        /**
         * 点击回调
         */
        void onCameraClick();
    }

    public PicDisplayView(Context context) {
        this(context, null);
    }

    public PicDisplayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PicDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the camera view are forwarded, and only when a listener is set; other
        // clicks do nothing.
        if (SecTools.idEquals(v.getId(), R.id.camera) && clickListener != null) {
            clickListener.onCameraClick();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The layout is inflated before the views are looked up, and the attribute values are
        // stored before initViews reads the title. A missing title becomes an empty string. The
        // TypedArray is recycled as soon as both values are read.
        LayoutInflater.from(context).inflate(R.layout.login_pic_select, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicSelectLayout);
        int maxLimit = typedArray.getInt(R.styleable.PicSelectLayout_max_list_size, defaultMaxPhotoSize);
        String tipName = typedArray.getString(R.styleable.PicSelectLayout_title_tip_name);
        setMaxPhotoSize(maxLimit);
        setTitle(Optional.ofNullable(tipName).orElse(""));
        typedArray.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        cameraView = findViewById(R.id.camera);
        picRecycler = findViewById(R.id.pic_rcy);
        titleView = findViewById(R.id.title);
        titleView.setText(getTitle());
        picRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Passing this view as the adapter's listener routes item removal and preview callbacks
        // back here.
        picAdapter = new ImagePickerAdapter(this);
        picRecycler.setAdapter(picAdapter);
        cameraView.setOnClickListener(this);
    }

    private void updateCameraVisibility() {
        // With a maximum of 3, two paths keep the camera visible, and a third hides it.
        if (getPicPaths().size() < getMaxPhotoSize()) {
            cameraView.setVisibility(VISIBLE);
        } else {
            cameraView.setVisibility(GONE);
        }
    }

    /**
     * 添加图片路径
     *
     * @param path path
     */
    public void addPicPath(String path) {
        // An empty path, a missing adapter, or a list already at the maximum rejects the add with
        // a debug log and no change to the list. For example, with max 2 and 2 paths, the call
        // returns early.
        if (Kits.isEmptySting(path)) {
            AppLogger.debug(TAG, "add pic data failed, path = null");
            return;
        }
        if (picAdapter == null) {
            AppLogger.debug(TAG, "add pic data failed, picAdapter = null");
            return;
        }

        int maxSize = getMaxPhotoSize();
        int currentSize = getPicPaths().size();
        if (currentSize >= maxSize) {
            AppLogger.debug(TAG,
                    "add pic data failed, already satisfied max limit,max size:" + maxSize + " currSize:"
                            + currentSize);
            return;
        }
        picAdapter.addItem(path);
        updateCameraVisibility();
    }

    /**
     * 获取最大照片数量的限制
     *
     * @return 最大限制
     */
    public int getMaxPhotoSize() {
        return maxPhotoSize;
    }

    /**
     * 设置最大限制数量
     *
     * @param maxPhotoSize 最大限制
     */
    public void setMaxPhotoSize(int maxPhotoSize) {
        this.maxPhotoSize = maxPhotoSize;
    }

    /**
     * 设置标题
     *
     * @param title title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取所有图片路径
     *
     * @return List<String>
     */
    public List<String> getPicPaths() {
        // Falls back to a new empty list when there is no adapter, so size checks work before
        // initialization.
        return picAdapter != null ? picAdapter.getItems() : new ArrayList<>();
    }

    /**
     * 获取图片适配器
     *
     * @return ImagePickerAdapter
     */
    public ImagePickerAdapter getPicAdapter() {
        return picAdapter;
    }

    @Override
    public void openPreview(List<String> dataList, int currPosition) {
        Bundle bundle = new Bundle();
        // The paths are copied into an ArrayList because the Bundle stores string lists as
        // ArrayList. The list and index travel under the keys dataList and currPosition.
        bundle.putStringArrayList("dataList", new ArrayList<>(dataList));
        bundle.putInt("currPosition", currPosition);
        RouterUtils.startActivity("/uikit/PicPreviewActivity", bundle);
    }

    @Override
    public void onItemRemoved(int pos, String path) {
        // The adapter has already dropped the item, so the camera button is shown again once the
        // count falls below the maximum.
        updateCameraVisibility();
    }

    public void setClickListener(OnCameraClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
