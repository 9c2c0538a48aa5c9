package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

/**
 * Abstract base for common_configurable_header_view, exposing its header title.
 */
public abstract class ConfigurableHeaderBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView headerTitle;

    public ConfigurableHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.headerTitle = headerTitle;
    }

    /**
     * Inflate ConfigurableHeaderBinding.
     *
     * @param inflater  填充器
     * @param rootView  父布局 view
     * @param attachToParent 是否附加到父布局
     * @return ConfigurableHeaderBinding
     */
    @androidx.annotation.NonNull
    public static ConfigurableHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup rootView, boolean attachToParent) {
        // Uses the default binding component.
        return inflate(inflater, rootView, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate ConfigurableHeaderBinding.
     *
     * @param inflater  填充器
     * @return ConfigurableHeaderBinding
     */
    @androidx.annotation.NonNull
    public static ConfigurableHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate ConfigurableHeaderBinding.
     *
     * @param inflater       填充器
     * @param rootView       父布局 view
     * @param attachToParent 是否附加到父布局
     * @param component      组件 api路径
     * @return ConfigurableHeaderBinding
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ConfigurableHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup rootView, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // The inflated binding is cast, so it must be a ConfigurableHeaderBinding or this throws
        // ClassCastException.
        return (ConfigurableHeaderBinding) inflateInternal(inflater, R.layout.common_configurable_header_view, rootView, attachToParent, component);
    }

    /**
     * Inflate ConfigurableHeaderBinding.
     *
     * @param inflater  填充器
     * @param component 组件 api路径
     * @return ConfigurableHeaderBinding
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ConfigurableHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent and no attach, so the root gets no parent layout params at inflate time.
        return (ConfigurableHeaderBinding) inflateInternal(inflater, R.layout.common_configurable_header_view, null, false, component);
    }

    /**
     * Bind ConfigurableHeaderBinding.
     *
     * @param view 加载后的view
     * @return ConfigurableHeaderBinding
     */
    public static ConfigurableHeaderBinding bind(@androidx.annotation.NonNull View view) {
        // The view must have been inflated from common_configurable_header_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind ConfigurableHeaderBinding.
     *
     * @param view     加载后的view
     * @param component 组件 api路径
     * @return ConfigurableHeaderBinding
     */
    @Deprecated
    public static ConfigurableHeaderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Looks up the binding for this layout id on a view that is already inflated.
        return (ConfigurableHeaderBinding) bind(component, view, R.layout.common_configurable_header_view);
    }
}
