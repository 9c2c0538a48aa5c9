package com.velrotia.app.uikit.base;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 泛型 PopupWindow
 *
 * @param <VDB> ViewDataBinding
 */
public abstract class BaseBindingPopupWindow<VDB extends ViewDataBinding> extends BasePopupWindow {
    /**
     * 泛型化的视图绑定
     */
    public VDB binding;

    /**
     * 构造函数
     *
     * @param context 调用泛型 构造函数
     */
    public BaseBindingPopupWindow(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 调用泛型 构造函数
     * @param width 设置 宽度
     * @param height 设置 高度
     */
    public BaseBindingPopupWindow(Context context, int width, int height) {
        super(context, width, height);
    }

    /**
     * 扩展方法 可查看 {@link android.widget.PopupWindow#setContentView(View)}
     *
     * @param contentView 视图
     */
    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Null if contentView was not inflated through data binding.
        // BasePopupWindow.setContentView calls onContentReady before this assignment, so inside
        // onContentReady the binding is still the previous value.
        binding = DataBindingUtil.getBinding(contentView);
    }
}
