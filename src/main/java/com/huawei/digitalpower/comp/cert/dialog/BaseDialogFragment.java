package com.huawei.digitalpower.comp.cert.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 证书对话框的基类: 子类给出布局并在 initView 中初始化视图; the listeners a showing screen
 * hands in (cancel, left and right button, and the positive result of trusting a certificate) are
 * kept here for the subclass's buttons to call.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public CancelListener mCancelListener;

    public LeftListener mLeftListener;

    public RightListener mRightListener;

    private PositiveListener positiveListener;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.mCancelListener = cancelListener;
    }

    public void setLeftListener(LeftListener leftListener) {
        this.mLeftListener = leftListener;
    }

    public void setRightListener(RightListener rightListener) {
        this.mRightListener = rightListener;
    }

    public PositiveListener getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * 取消事件
     */
    public interface CancelListener {
        void cancelCallBack();
    }

    /**
     * 左按钮事件
     */
    public interface LeftListener {
        void leftCallBack();
    }

    /**
     * 右按钮事件
     */
    public interface RightListener {
        void rightCallBack();
    }

    /**
     * 确认结果事件, e.g. whether the certificate was trusted
     */
    public interface PositiveListener {
        void positiveCallback(Object result);
    }
}
