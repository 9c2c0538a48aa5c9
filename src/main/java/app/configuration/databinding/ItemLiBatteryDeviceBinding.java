/*
 * Abstract holder for an item_li_battery_device row with an icon and a name text, plus two
 * bindable values: the list activity and the device item shown in the row. Static inflate and bind
 * helpers route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and
 * cast the result. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Both setters are abstract, so applying either value to
 * the views happens in the concrete subclass, while the getters only return the stored fields.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity;

public abstract class ItemLiBatteryDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    /**
     * Stays null until setActivity stores a value, and getActivity returns it unchanged.
     */
    @Bindable
    public LiBatteryDeviceListActivity activity;

    @Bindable
    public LiBatteryDeviceItem deviceItem;

    /**
     * Only the two views are stored here, so activity and deviceItem start out null.
     */
    public ItemLiBatteryDeviceBinding(Object obj, View view, int localFieldCount, ImageView imageView,
        TextView textView) {
        super(obj, view, localFieldCount);
        this.iconImage = imageView;
        this.nameText = textView;
    }

    public static ItemLiBatteryDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiBatteryDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent given, the inflated root is left detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LiBatteryDeviceListActivity getActivity() {
        return this.activity;
    }

    @Nullable
    public LiBatteryDeviceItem getDeviceItem() {
        return this.deviceItem;
    }

    @Deprecated
    @NonNull
    public static ItemLiBatteryDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemLiBatteryDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.item_li_battery_device, (ViewGroup) null, false, obj);
    }

    @NonNull
    public static ItemLiBatteryDeviceBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * getActivity and getDeviceItem read only the fields, so a subclass setter that does not store
     * into them leaves the getters returning null.
     */
    public abstract void setActivity(@Nullable LiBatteryDeviceListActivity liBatteryDeviceListActivity);

    public abstract void setDeviceItem(@Nullable LiBatteryDeviceItem liBatteryDeviceItem);

    @Deprecated
    public static ItemLiBatteryDeviceBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemLiBatteryDeviceBinding) ViewDataBinding.bind(obj, view, R.layout.item_li_battery_device);
    }

    @Deprecated
    @NonNull
    public static ItemLiBatteryDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
        boolean attachToParent, @Nullable Object obj) {
        // The three-argument inflate ends here, and the one-argument form ends in the no-parent
        // variant above.
        return (ItemLiBatteryDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.item_li_battery_device, viewGroup, attachToParent, obj);
    }
}
