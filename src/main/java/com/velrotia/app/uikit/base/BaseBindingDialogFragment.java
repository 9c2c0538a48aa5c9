/*
 * Base for dialog fragments whose layout is inflated through data binding. onCreateView inflates
 * getLayoutId() into binding, ties the binding to the view lifecycle, then calls initView and
 * initListener with the root view. initView here makes the dialog window's background transparent
 * by passing the dialog through DialogWindowFunction and then TransparentWindowMapper.
 */
package com.velrotia.app.uikit.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.configuration.dialog.DialogWindowFunction;

import java.util.Optional;

/**
 * Base binding dialog fragment 这是一个DataBinding的dialogFragment。
 *
 */
public abstract class BaseBindingDialogFragment<VDB extends ViewDataBinding> extends BaseDialogFragment2 {

    public VDB binding;

    @Override
    public void initView(View rootView) {
        // Optional skips the whole chain when the fragment has no dialog; subclasses that override
        // initView keep the transparent background only if they call super.
        Optional.ofNullable(getDialog()).map(new DialogWindowFunction()).map(new TransparentWindowMapper());
    }

    public static Boolean makeWindowTransparent(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            throw new IllegalArgumentException("'getLayoutId()' must return an valid layout!");
        }
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, container, false);
        // Using the view lifecycle lets bound observers stop when the view is destroyed, not when
        // the fragment is.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View rootView = binding.getRoot();
        initView(rootView);
        initListener(rootView);
        return rootView;
    }
}
