/*
 * Binding for the uikit_dialog_privacy_change layout, exposing its HwTextView title and a
 * RecyclerView. It has no bindable variables, so it only creates or wraps the view tree and
 * returns the two widgets. Callers create it with inflate or wrap an inflated view with bind. The
 * library results are cast explicitly to this type rather than narrowed by a type argument.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 隐私协议变更弹窗的数据绑定类
 */
public abstract class PrivacyChangeDialogBinding extends ViewDataBinding {
    /**
     * 标题文本控件
     */
    @NonNull
    public final HwTextView titleText;

    /**
     * 列表控件
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 核心构造方法，由框架内部调用
     *
     * @param _bindingComponent 绑定组件
     * @param _root             根视图
     * @param _localFieldCount  本地字段数量标记
     * @param titleText         标题文本控件
     * @param recyclerView      列表控件
     */
    public PrivacyChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HwTextView titleText, RecyclerView recyclerView) {
        // The superclass keeps the binding component and root view; the two widgets are stored
        // afterwards as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    /**
     * 通过 LayoutInflater 填充布局并完成数据绑定（已废弃）
     *
     * @param inflater        布局填充器
     * @param bindingComponent 绑定组件
     * @return 初始化后的 PrivacyChangeDialogBinding
     */
    @Deprecated
    @NonNull
    public static PrivacyChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object bindingComponent) {
        // The cast narrows the ViewDataBinding the library returns; a null parent with
        // attachToRoot false leaves the content unattached until a caller adds it.
        return (PrivacyChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_dialog_privacy_change,
                null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from uikit_dialog_privacy_change using DataBindingUtil's
     * default component, which is null when none has been set.
     */
    public static PrivacyChangeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 将现有视图绑定为数据绑定对象（已废弃）
     *
     * @param view             需要绑定的视图
     * @param bindingComponent 绑定组件
     * @return 绑定后的 PrivacyChangeDialogBinding
     */
    @Deprecated
    public static PrivacyChangeDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding for this layout.
        return (PrivacyChangeDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.uikit_dialog_privacy_change);
    }

    @NonNull
    public static PrivacyChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards the default component to the deprecated two-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivacyChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Forwards to the four-argument overload, passing root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 通过 LayoutInflater 填充布局并完成数据绑定（已废弃）
     *
     * @param inflater        布局填充器
     * @param root            根视图
     * @param attachToRoot    是否附加到根视图
     * @param bindingComponent 绑定组件
     * @return 初始化后的 PrivacyChangeDialogBinding
     */
    @Deprecated
    @NonNull
    public static PrivacyChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated content is added to root.
        return (PrivacyChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_dialog_privacy_change,
                root, attachToRoot, bindingComponent);
    }
}
