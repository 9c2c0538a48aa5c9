/*
 * Entry points for the activity_sale_support layout; this type exposes no views and no variables.
 * Each inflate and bind overload without a component fills in DataBindingUtil's default component
 * and forwards to the overload that names the layout id. Both constructors only pass the
 * component, the root view and the local field count on to ViewDataBinding.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

/**
 * 我 - 销售技术支持
 */
public abstract class ActivitySaleSupportBinding extends ViewDataBinding {
    /**
     * No view references are accepted, so callers reach the layout's views through getRoot.
     */
    public ActivitySaleSupportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    @NonNull
    public static ActivitySaleSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the inflated root unattached; the caller must place it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sale_support, null,
            false, component);
    }

    /**
     * 绑定
     *
     * @param view view
     * @return 融合后的布局
     */
    public static ActivitySaleSupportBinding bind(@NonNull View view) {
        // The default component is filled in, and the layout id is then resolved in the
        // two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param view view
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    public static ActivitySaleSupportBinding bind(@NonNull View view, @Nullable Object component) {
        // No cast is written here because ViewDataBinding.bind is generic, so its type parameter
        // is inferred from this method's return type.
        return bind(component, view, R.layout.activity_sale_support);
    }

    @NonNull
    public static ActivitySaleSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the deprecated two-argument inflate, so inflation still goes through a single
        // path with a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @param root ViewGroup
     * @param attachToRoot 绑定到根节点
     * @param component deprecated
     * @return 融合后的布局
     */
    @Deprecated
    @NonNull
    public static ActivitySaleSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sale_support, root,
            attachToRoot, component);
    }

    /**
     * The extra int is ignored, so this constructor behaves the same as the three-argument one.
     */
    public ActivitySaleSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, int unused) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
