/*
 * Typed binding for the login_activity_select_bluetooth layout: it exposes eight views of that
 * screen as final fields, among them a device RecyclerView, a status text and an icon, and holds
 * one bindable BluetoothStateViewModel. The static inflate and bind overloads end in
 * inflateInternal or the base bind with that layout id, and those without a component argument use
 * DataBindingUtil's default component. setViewModel is abstract, so a concrete subclass decides
 * how the model's values reach the views; getViewModel returns the stored field.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothStateViewModel;

import com.velrotia.app.login.R;

public abstract class SelectBluetoothBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bluetoothDevicesRv;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layoutView;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView tv;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the model last set on the binding, or null; SelectBluetoothBindingImpl reads its
     * loading and visible values to drive the status text and icon.
     */
    @Bindable
    public BluetoothStateViewModel mViewModel;

    /**
     * The parameters come in a different order from the field declarations. Each view must be
     * passed in its parameter's position: neighbouring views share types (two LinearLayouts, two
     * TextViews), so a swap would still compile.
     */
    public SelectBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bluetoothDevicesRv, LinearLayout layoutView, TextView statusTv, RelativeLayout rightLayout, ConstraintLayout rootLayout, ImageView icon, LinearLayout topLayout, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetoothDevicesRv = bluetoothDevicesRv;
        this.layoutView = layoutView;
        this.statusTv = statusTv;
        this.rightLayout = rightLayout;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.topLayout = topLayout;
        this.tv = tv;
    }

    @NonNull public static SelectBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static SelectBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, because the parent is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectBluetoothBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SelectBluetoothBinding>inflateInternal(inflater, R.layout.login_activity_select_bluetooth, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SelectBluetoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SelectBluetoothBinding>inflateInternal(inflater, R.layout.login_activity_select_bluetooth, null, false, component);
    }

    @Deprecated
    public static SelectBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectBluetoothBinding)bind(component, view, R.layout.login_activity_select_bluetooth);
    }

    /**
     * Implementations must keep mViewModel current, since getViewModel reads only that field.
     */
    public abstract void setViewModel(@Nullable BluetoothStateViewModel viewModel);

    @Nullable
    public BluetoothStateViewModel getViewModel() {
        return mViewModel;
    }
}
