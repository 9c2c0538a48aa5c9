package com.velrotia.app.uikit.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.bean.IDataBindingView;

/**
 * Base activity whose view comes from a data-binding layout. mDataBinding is set in getContentView
 * and unbound in onDestroy.
 *
 * @param <DB> ViewDataBinding
 */
public abstract class BaseDataBindingActivity<DB extends ViewDataBinding> extends BaseActivity
        implements IDataBindingView<DB> {
    /**
     * ViewDataBinding
     */
    protected DB mDataBinding;

    @Override
    public View getContentView() {
        // With no parent, the root's XML layout params are not resolved.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        if (mDataBinding == null) {
            // A plain (view-binding) layout, such as the site pages', whose page looks its views up by id.
            return getLayoutInflater().inflate(getLayoutId(), null);
        }
        // Ties LiveData used in binding expressions to this activity's lifecycle.
        mDataBinding.setLifecycleOwner(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void initView() {
        initDataBinding(mDataBinding.getRoot());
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
