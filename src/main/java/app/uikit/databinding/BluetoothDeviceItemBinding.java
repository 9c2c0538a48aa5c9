/*
 * Gives a list-row layout for one BluetoothScanItem: a ConstraintLayout root with a guideline, an
 * icon and name and status texts. The layout can be inflated fresh or bound to an existing row
 * view. The displayed item is set through the abstract setBluetoothScanItem and read back from
 * mBluetoothScanItem. Every factory method passes the uikit_item_bluetooth_device resource to
 * ViewDataBinding, with the default component unless one is supplied.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.uikit.R;

public abstract class BluetoothDeviceItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * getBluetoothScanItem returns this field, so an implementation of the setter has to write it,
     * or reads return a stale or null item.
     */
    @Bindable
    public BluetoothScanItem mBluetoothScanItem;

    /**
     * The parameter order (rootLayout, guideline, icon, nameText, statusText) differs from the
     * field declaration order, so callers must follow the parameters and not the fields.
     */
    public BluetoothDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Guideline guideline, ImageView icon, TextView nameText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.icon = icon;
        this.nameText = nameText;
        this.statusText = statusText;
    }
    /**
     * The parameter may be null, so an implementation has to handle a row with no item.
     */
    public abstract void setBluetoothScanItem(@Nullable BluetoothScanItem BluetoothScanItem);
    @Nullable
    public BluetoothScanItem getBluetoothScanItem() {
        return mBluetoothScanItem;
    }

    @NonNull
    public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only provides layout params for the row; this is the usual
     * form for list adapters, where the list adds the row itself.
     */
    @NonNull
    public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BluetoothDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_bluetooth_device, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BluetoothDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BluetoothDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_bluetooth_device, root, attachToRoot, component);
    }

    /**
     * Works only on a view inflated from uikit_item_bluetooth_device, because that resource id
     * selects the binding type.
     */
    public static BluetoothDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BluetoothDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BluetoothDeviceItemBinding)bind(component, view, R.layout.uikit_item_bluetooth_device);
    }
}
