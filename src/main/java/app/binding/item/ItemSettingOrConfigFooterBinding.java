/*
 * Typed handle for the footer layout, which carries one bindable variable, a raw GenericItem, and
 * no named view fields. The field mItem holds whatever the subclass's setItem stores, and getItem
 * returns it. The factories inflate the footer layout or wrap an existing view. The overloads
 * without a component pass DataBindingUtil's default component through to the deprecated
 * overloads.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.common.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class ItemSettingOrConfigFooterBinding extends ViewDataBinding {
    @Bindable
    public GenericItem mItem;

    public ItemSettingOrConfigFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass; setVariable with BR.item also routes here.
     */
    public abstract void setItem(@Nullable GenericItem item);

    @Nullable
    public GenericItem getItem() {
        // Returns null until setItem is called, and after that returns the value set most
        // recently.
        return mItem;
    }

    @Deprecated
    @NonNull
    public static ItemSettingOrConfigFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With root given and attachToRoot false, the parent's layout params are applied but the
        // view is not added.
        return (ItemSettingOrConfigFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_item_setting_or_config_footer,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSettingOrConfigFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemSettingOrConfigFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_item_setting_or_config_footer,
                null, false, component);
    }

    public static ItemSettingOrConfigFooterBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingOrConfigFooterBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (ItemSettingOrConfigFooterBinding) bind(component, view, R.layout.site_item_setting_or_config_footer);
    }

    @NonNull
    public static ItemSettingOrConfigFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingOrConfigFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass constructor reaches this overload by passing 0 as the extra int.
     */
    public ItemSettingOrConfigFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            int unusedFlag) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
