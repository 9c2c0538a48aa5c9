/*
 * Base node provider that gives each item a BaseDataBindingHolder wrapping a view inflated from
 * the subclass's getLayoutId(). It declares six fixed view type constants for subclasses.
 * inflateLayout, which uses the provider's own context, is the single inflation path.
 */
package com.velrotia.app.uikit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * BaseBindingAdapter.
 * 预定义由 ViewType 区分的 ViewHolder Type
 */
public abstract class BaseBindingAdapter extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    /**
     * viewType 常量
     */
    public static final int VIEW_TYPE_A = 177;
    public static final int VIEW_TYPE_B = 178;
    public static final int VIEW_TYPE_C = 179;
    public static final int VIEW_TYPE_D = 180;
    public static final int VIEW_TYPE_E = 181;
    public static final int VIEW_TYPE_F = 182;

    public BaseBindingAdapter() {
        super();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and every type is inflated from the same getLayoutId() layout.
        return new BaseDataBindingHolder<>(inflateLayout(getLayoutId(), parent));
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params; the RecyclerView
     * attaches the view itself.
     */
    public final View inflateLayout(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(getContext())
                .inflate(layoutId, parent, false);
    }
}
