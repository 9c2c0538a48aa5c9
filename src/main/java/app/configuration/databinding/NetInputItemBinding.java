/*
 * Wraps the views of the cfg_item_config_net_input layout, which are an HwEditText input, a tip
 * layout and a label. It also carries two bindable variables: a NetworkConfigItemBean and a
 * nullable enabled flag. Instances come from the inflate overloads, which create the views from
 * that layout, or from bind, which wraps an existing root. A concrete subclass implements both
 * setters, and the getters return the stored fields.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public abstract class NetInputItemBinding extends ViewDataBinding {
    @NonNull
    public final EnergyErrorTipTextLayout tipLayout;
    @NonNull
    public final TextView label;
    /**
     * Public and mutable. Assigning it directly skips setItemBean, so whatever the subclass's
     * setter does with a new bean does not run.
     */
    @Bindable
    public NetworkConfigItemBean itemBean;
    @Bindable
    public Boolean enabledFlag;

    /**
     * input is declared below the setters but is still final and assigned here. None of the three
     * views is checked for null.
     */
    public NetInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HwEditText input, EnergyErrorTipTextLayout tipLayout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.tipLayout = tipLayout;
        this.label = label;
    }

    /**
     * Can return null, since enabledFlag is a boxed Boolean with no default, and unboxing it
     * without a check throws NullPointerException.
     */
    @Nullable
    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    @Nullable
    public NetworkConfigItemBean getItemBean() {
        return itemBean;
    }

    public abstract void setItemBean(@Nullable NetworkConfigItemBean itemBean);

    @NonNull
    public final HwEditText input;

    @NonNull
    public static NetInputItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NetInputItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NetInputItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_config_net_input,
            root, attachToRoot, component);
    }

    @NonNull
    public static NetInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and attachToRoot false. The item's root is inflated without parent layout
     * parameters and is not added anywhere, so the container that receives it must supply both.
     */
    @Deprecated
    @NonNull
    public static NetInputItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (NetInputItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_config_net_input,
            null, false, component);
    }

    public static NetInputItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by R.layout.cfg_item_config_net_input, so the view must be the root of
     * that layout, or the cast fails with ClassCastException.
     */
    @Deprecated
    public static NetInputItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (NetInputItemBinding) bind(component, view, R.layout.cfg_item_config_net_input);
    }
}
