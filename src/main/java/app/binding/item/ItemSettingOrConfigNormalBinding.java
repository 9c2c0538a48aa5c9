/*
 * Typed handle for the normal-item layout, with one bindable variable and no view fields. The
 * variable is a GenericItem parameterised by OpenSiteSettingOrConfigItem. setItem is left to a
 * subclass, and getItem returns the stored mItem. The factory overloads inflate the layout through
 * inflateInternal or wrap an existing tree through bind, and those without a component fall back
 * to DataBindingUtil's default component via the deprecated overloads. The casts in the factories
 * rely on the layout resource producing a binding of this type.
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

import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.site.common.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public abstract class ItemSettingOrConfigNormalBinding extends ViewDataBinding {
    @Bindable
    public GenericItem<OpenSiteSettingOrConfigItem> mItem;

    public ItemSettingOrConfigNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The element type is erased at run time, so a GenericItem of another type passed in through
     * setVariable is not rejected here.
     */
    public abstract void setItem(@Nullable GenericItem<OpenSiteSettingOrConfigItem> item);

    @Nullable
    public GenericItem<OpenSiteSettingOrConfigItem> getItem() {
        // Null until an item has been set.
        return mItem;
    }

    @Deprecated
    @NonNull
    public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With root given and attachToRoot false, the parent's layout params are applied but the
        // view is not added.
        return (ItemSettingOrConfigNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_item_setting_or_config_normal,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemSettingOrConfigNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_item_setting_or_config_normal,
                null, false, component);
    }

    public static ItemSettingOrConfigNormalBinding bindView(@NonNull View view) {
        // Wraps a view already inflated from the normal-item layout, using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingOrConfigNormalBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (ItemSettingOrConfigNormalBinding) bind(component, view, R.layout.site_item_setting_or_config_normal);
    }

    @NonNull
    public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingOrConfigNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A second constructor form taking an extra int; only the first three arguments reach
     * ViewDataBinding.
     */
    public ItemSettingOrConfigNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            int unusedFlag) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
