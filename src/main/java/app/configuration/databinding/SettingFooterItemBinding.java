/*
 * Exposes the item_setting_or_config_footer layout with one bindable GenericItem, read by getItem
 * and written by a subclass's setItem. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which alone name the
 * layout and cast the result.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

/**
 * Setting or config footer item binding
 *
 */
public abstract class SettingFooterItemBinding extends ViewDataBinding {
    /**
     * Public and bindable; starts as null, and getItem returns it unchanged.
     */
    @Bindable
    public GenericItem mItem;

    /**
     * 构造函数
     */
    public SettingFooterItemBinding(Object component, View view, int intValue1) {
        // intValue1 goes to ViewDataBinding as the observed local field count.
        super(component, view, intValue1);
    }

    @Deprecated
    @NonNull
    public static SettingFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The caller's container and attach flag pass straight to inflateInternal.
        return (SettingFooterItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_setting_or_config_footer, container, attachToParent, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static SettingFooterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root.
        return (SettingFooterItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_setting_or_config_footer, null, false, dataBindingComponent);
    }

    public static SettingFooterItemBinding bind(@NonNull View view) {
        // Forwards to the deprecated bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingFooterItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The cast throws ClassCastException if the view's binding is of another class.
        return (SettingFooterItemBinding) bind(dataBindingComponent, view,
                R.layout.item_setting_or_config_footer);
    }

    @NonNull
    public static SettingFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the parentless two-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToParent) {
        // Ends in the four-argument inflate with the default component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取 即将绑定View的数据
     */
    @Nullable
    public GenericItem getItem() {
        return mItem;
    }

    /**
     * 设置 即将绑定View的数据
     */
    public abstract void setItem(@Nullable GenericItem item);

    /**
     * 构造函数
     */
    public SettingFooterItemBinding(Object component, View view, int intValue1, int extra) {
        // Ignores extra, so this behaves like the three-argument constructor.
        super(component, view, intValue1);
    }
}
