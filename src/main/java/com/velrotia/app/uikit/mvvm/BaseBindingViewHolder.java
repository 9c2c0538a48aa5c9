package com.velrotia.app.uikit.mvvm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * View holder of a data-binding row: the binding of the row's root view.
 */
public class BaseBindingViewHolder extends BaseViewHolder {
    public BaseBindingViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * The row's binding, made on first use and kept on the root view.
     */
    public <B extends ViewDataBinding> B getBinding() {
        return DataBindingUtil.bind(itemView);
    }

    public <B extends ViewDataBinding> B getBinding(@NonNull Class<B> bindingClass) {
        return bindingClass.cast(getBinding());
    }

    public <B extends ViewDataBinding> B getViewBinding() {
        return getBinding();
    }

    public <B extends ViewDataBinding> B bindingAs(@NonNull Class<B> bindingClass) {
        return getBinding(bindingClass);
    }

    public <B extends ViewDataBinding> B getBindingAs(@NonNull Class<B> bindingClass) {
        return getBinding(bindingClass);
    }
}
