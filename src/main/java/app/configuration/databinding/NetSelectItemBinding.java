/*
 * Exposes the container, title text and spinner of the cfg_item_config_net_select layout, together
 * with one bindable NetworkConfigItemBean variable. The bind overloads attach to a view already
 * inflated from that layout, and the inflate overloads create it. Each shorter overload passes the
 * default binding component along to a longer one. getItem is a plain getter on the field, while
 * setItem is abstract, so a subclass decides how a new item marks bindings dirty and reaches the
 * views.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.huawei.uikit.phone.hwspinner.widget.HwSpinner;

public abstract class NetSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final HwSpinner spinner;
    /**
     * Holds the item last given to setItem. It stays null until one is set, and getItem returns it
     * as is.
     */
    @Bindable
    public NetworkConfigItemBean mItem;

    public NetSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container2, TextView titleView2, HwSpinner spinner2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
        this.titleView = titleView2;
        this.spinner = spinner2;
    }

    public static NetSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (NetSelectItemBinding) bind(component, view, R.layout.cfg_item_config_net_select);
    }

    @NonNull
    public static NetSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NetSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NetSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NetSelectItemBinding) inflateInternal(inflater, R.layout.cfg_item_config_net_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NetSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the view tree without a parent, so the caller must attach the root itself.
        return (NetSelectItemBinding) inflateInternal(inflater, R.layout.cfg_item_config_net_select, null, false, component);
    }

    @Nullable
    public NetworkConfigItemBean getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable NetworkConfigItemBean networkConfigItemBean);
}
