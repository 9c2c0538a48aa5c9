/*
 * Abstract binding for cfg_item_wifi_info, exposing a Guideline and an ImageView plus one bindable
 * LiveWifiInfo. Static helpers inflate the layout or bind an existing root through ViewDataBinding
 * and cast the result to this type; the shorter overloads use the default component. The wifi info
 * is read back through getWifiInfo and written through the abstract setWifiInfo that the concrete
 * binding implements.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

public abstract class WifiInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    /**
     * Holds null until assigned; getWifiInfo returns it as is.
     */
    @Bindable
    public LiveWifiInfo mWifiInfo;

    /**
     * The concrete binding passes both views already resolved from the layout, in this order.
     */
    public WifiInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
    }

    /**
     * Both inflate paths cast the result of inflateInternal, and the cast holds only while the
     * layout is a data-binding layout for this class.
     */
    @Deprecated
    @NonNull
    public static WifiInfoItemBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (WifiInfoItemBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.cfg_item_wifi_info, parent, attachToParent, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static WifiInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return (WifiInfoItemBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.cfg_item_wifi_info, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of cfg_item_wifi_info.
     */
    public static WifiInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiInfoItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (WifiInfoItemBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.cfg_item_wifi_info);
    }

    @NonNull
    public static WifiInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Named inflate, though it forwards to the deprecated inflateWithGroup. parent gives layout
     * params, and attachToParent decides whether the root is added to it.
     */
    @NonNull
    public static WifiInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LiveWifiInfo getWifiInfo() {
        return mWifiInfo;
    }

    public abstract void setWifiInfo(@Nullable LiveWifiInfo wifiInfo);
}
