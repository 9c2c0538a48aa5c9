/*
 * Builds a horizontal row of two areas, each inflated from a layout resource: a main area at child
 * index 0 and an option area at index 1. The layouts come from SettingView attributes, with
 * uikit_item_main_area and uikit_item_option_area as fallbacks, and are inflated once in the
 * constructor. setMainAreaView and setOptionAreaView each replace one area by removing the child
 * at its fixed index and inflating the new layout into the same slot. Both therefore depend on the
 * two areas keeping indices 0 and 1.
 */
package com.velrotia.app.uikit.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.velrotia.app.uikit.R;

/**
 * 自定义通用的设置界面item栏
 */
public class CommonSettingItemView extends LinearLayout {
    public int mainAreaLayoutId; // 主内容区域
    public int optionAreaLayoutId; // 选项按钮区域

    public CommonSettingItemView(Context context) {
        this(context, null);
    }

    public CommonSettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The three-argument form passes defStyleAttr as defStyleRes too, and the shorter forms
        // end up passing 0 for both.
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    /**
     * 创建并实例化各种属性，子View区域
     *
     * @param context        上下文
     * @param attrs          属性
     * @param defStyleAttr   样式
     * @param defStyleRes    资源
     */
    @SuppressLint("CustomViewStyleable")
    public CommonSettingItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The ids must be read before addAreaViews, which inflates whatever ids these fields hold
        // at that moment.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView, defStyleAttr, defStyleRes);
        mainAreaLayoutId = typedArray.getResourceId(R.styleable.SettingView_layout_main_area,
                R.layout.uikit_item_main_area);
        optionAreaLayoutId = typedArray.getResourceId(R.styleable.SettingView_layout_option_area,
                R.layout.uikit_item_option_area);
        typedArray.recycle();
        addAreaViews();
    }

    /**
     * 添加子View区域
     */
    public final void addAreaViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The main area gets weight 1.0 and the option area 0.6, and both children are
        // MATCH_PARENT in each direction.
        LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT, 1.0f);
        LayoutParams optionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT, 0.6f);
        // Inflating with a null root drops the layout attributes of the inflated root. The
        // LayoutParams passed to addView set the size instead.
        View main_layout = LayoutInflater.from(getContext()).inflate(mainAreaLayoutId, null);
        View option_layout = LayoutInflater.from(getContext()).inflate(optionAreaLayoutId, null);
        addView(main_layout, 0, mainLayoutParams);
        addView(option_layout, 1, optionLayoutParams);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setMainAreaView(@LayoutRes int viewId) {
        // Throws if there is no child at index 0. After construction that child is the main area,
        // because children declared in XML are appended after the constructor and land at index 2
        // onward.
        removeViewAt(0);
        LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        View main_layout = LayoutInflater.from(getContext()).inflate(viewId, null);
        addView(main_layout, 0, mainLayoutParams);
    }

    public void setOptionAreaView(@LayoutRes int viewId) {
        removeViewAt(1);
        // The new option area gets weight 1.0, not the 0.6 used at construction, so replacing it
        // changes how the row is split.
        LayoutParams optionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        View main_layout = LayoutInflater.from(getContext()).inflate(viewId, null);
        addView(main_layout, 1, optionLayoutParams);
    }
}
