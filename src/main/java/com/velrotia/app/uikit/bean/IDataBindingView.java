package com.velrotia.app.uikit.bean;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A page whose view comes from a data-binding layout.
 *
 * @param <DB> ViewDataBinding
 */
public interface IDataBindingView<DB extends ViewDataBinding> {
    /**
     * 初始化数据绑定
     *
     * @param rootView rootView
     */
    void initDataBinding(View rootView);

    /**
     * 释放数据绑定
     */
    void releaseDataBinding();
}
