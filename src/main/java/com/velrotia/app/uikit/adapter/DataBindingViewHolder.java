package com.velrotia.app.uikit.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DataBinding ViewHolder.
 */
public class DataBindingViewHolder extends RecyclerView.ViewHolder {
    // Binding 实例, 绑定 RecyclerView 每一项的 Layout
    public ViewDataBinding binding;

    /**
     * 通过 DataBindingUtil.bind 获取 itemView 的 Binding 实例.
     *
     * @param itemView 列表项 View
     */
    public DataBindingViewHolder(@NonNull View itemView) {
        super(itemView);
        // Reuses the binding already attached to itemView when there is one, otherwise creates it.
        this.binding = DataBindingUtil.bind(itemView);
    }

    /**
     * 引入 ViewDataBinding 支持.
     * @param itemView 列表项 View
     * @param viewDataBinding Binding 实例
     */
    public DataBindingViewHolder(@NonNull View itemView, @NonNull ViewDataBinding viewDataBinding) {
        super(itemView);
        // The given binding is kept as is and is not checked against itemView.
        this.binding = viewDataBinding;
    }

    /**
     * 类型安全的返回 Binding 实例, 错误时抛出 ClassCastException
     *
     * @param clazz  Binding 类型
     * @param <T>    Biding 实例
     * @return Binding 实例
     */
    public <T extends ViewDataBinding> T bindingAs(Class<T> clazz) {
        // Class.cast passes a null binding through as null instead of throwing.
        return clazz.cast(binding);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
