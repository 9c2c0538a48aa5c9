/*
 * Fragment base that inflates its content through DataBindingUtil and keeps the binding in
 * mDataBinding. The fragment is set as the binding's lifecycle owner, so bound LiveData follows
 * the fragment's lifecycle. initView passes mRootView to the initDataBinding hook, and onDestroy
 * unbinds.
 */
package com.velrotia.app.uikit.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.bean.IDataBindingView;

import java.util.Objects;

public abstract class DataBindingBaseView<DB extends ViewDataBinding> extends BaseFragment implements IDataBindingView<DB> {
    /**
     * ViewDataBinding
     */
    protected DB mDataBinding;

    @Override
    public void initView() {
        initDataBinding(mRootView);
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, ViewGroup container) {
        // This variant inflates against the given container without attaching to it, so the
        // container's layout params apply.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (mDataBinding != null) {
            mDataBinding.setLifecycleOwner(this);
        }
        // If inflation produced no binding, requireNonNull throws a NullPointerException here
        // instead of returning null.
        return Objects.requireNonNull(mDataBinding).getRoot();
    }

    @Override
    public View getContentView() {
        // The no-argument variant has no parent container and uses the fragment's own layout
        // inflater.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        if (mDataBinding != null) {
            mDataBinding.setLifecycleOwner(this);
        }
        return Objects.requireNonNull(mDataBinding).getRoot();
    }

    /**
     * 初始化数据绑定
     *
     * @param rootView rootView
     */
    @Override
    public void initDataBinding(View rootView) {
        // 这里需要view去databinding bind绑定一下
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseDataBinding();
    }

    @Override
    public void releaseDataBinding() {
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }
    }
}
