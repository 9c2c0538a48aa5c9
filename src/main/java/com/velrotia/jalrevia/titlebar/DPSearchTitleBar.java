/*
 * Provides a title bar that inflates a layout holding a back icon, a clear icon and a
 * DPSearchView. Callers set the two icons and configure the search view through chained calls.
 * initView creates the binding from every constructor, so it is ready for all the other methods.
 */
package com.velrotia.jalrevia.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.SearchTitleBarBinding;

import com.velrotia.jalrevia.searchview.DPSearchView;

import java.util.function.Function;

/**
 * 搜索栏 hwTitle
 *
 */
public class DPSearchTitleBar extends FrameLayout {
    /**
     * Passing this as resId hides the icon instead of loading an image; the icon's click listener
     * is then left as it was.
     */
    public static final int NO_ICON = -1;
    public SearchTitleBarBinding binding;

    public DPSearchTitleBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public DPSearchTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public DPSearchTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflates into this FrameLayout and attaches the result, so the layout's views become its
        // children.
        binding = SearchTitleBarBinding.inflateInGroup(LayoutInflater.from(getContext()), this, true);
    }

    public DPSearchTitleBar setLeftIcon(@DrawableRes int resId, OnClickListener onClickListener) {
        if (resId == NO_ICON) {
            binding.backIcon.setVisibility(GONE);
        } else {
            binding.backIcon.setVisibility(VISIBLE);
            binding.backIcon.setImageResource(resId);
            binding.backIcon.setOnClickListener(onClickListener);
        }

        return this;
    }

    /**
     * Works like setLeftIcon but on clearIcon: NO_ICON hides it, and any other id shows the image
     * and attaches the listener.
     */
    public DPSearchTitleBar setRightIcon(@DrawableRes int resId, OnClickListener onClickListener) {
        if (resId == NO_ICON) {
            binding.clearIcon.setVisibility(GONE);
        } else {
            binding.clearIcon.setVisibility(VISIBLE);
            binding.clearIcon.setImageResource(resId);
            binding.clearIcon.setOnClickListener(onClickListener);
        }

        return this;
    }

    public DPSearchView getDPSearchView() {
        return binding.searchView;
    }

    public DPSearchTitleBar configureSearchView(Function<DPSearchView, DPSearchView> configFun){
        // The function's return value is ignored, so configFun must change the given view in
        // place; returning a different view has no effect.
        configFun.apply(binding.searchView);
        return this;
    }
}
