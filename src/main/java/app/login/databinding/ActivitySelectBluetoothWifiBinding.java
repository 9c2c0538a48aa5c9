/*
 * Declares the views of the Bluetooth and Wi-Fi selection screen, an included
 * select_app_or_history binding, and three Boolean visibility variables. Every static inflate and
 * bind overload targets the activity_select_bluetoothwifi layout. Overloads without a component
 * argument fill in DataBindingUtil's default and pass through to the deprecated versions, which
 * call the parent's inflateInternal or bind. A subclass supplies the views through the constructor
 * and implements the three setters; the getters only return the stored fields.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public abstract class ActivitySelectBluetoothWifiBinding extends ViewDataBinding {
    @NonNull
    public final TextView bluetoothWifiState;

    /**
     * The included layout is exposed as its own binding object rather than a plain view, so
     * callers reach its views through it.
     */
    @NonNull
    public final SelectAppOrHistoryBinding selectAppOrHistory;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final RelativeLayout bluetoothLayout;

    @NonNull
    public final RelativeLayout wifiLayout;

    @NonNull
    public final ImageView wifiIcon;

    /**
     * All three visibility variables are nullable Booleans, so null is a legal value; the subclass
     * decides which view state a null produces.
     */
    @Bindable
    public Boolean mBluetoothVisible;

    @Bindable
    public Boolean mWifiVisible;

    @Bindable
    public Boolean mIncludeVisible;

    /**
     * The seven arguments after the field count are stored in order; a subclass must pass the
     * included binding in second place, with its own binding type.
     */
    public ActivitySelectBluetoothWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bluetoothWifiState, SelectAppOrHistoryBinding selectAppOrHistory, Button btnNext, ImageView ivScan, RelativeLayout bluetoothLayout, RelativeLayout wifiLayout, ImageView wifiIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetoothWifiState = bluetoothWifiState;
        this.selectAppOrHistory = selectAppOrHistory;
        this.btnNext = btnNext;
        this.ivScan = ivScan;
        this.bluetoothLayout = bluetoothLayout;
        this.wifiLayout = wifiLayout;
        this.wifiIcon = wifiIcon;
    }

    @NonNull
    public static ActivitySelectBluetoothWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectBluetoothWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains through the four-argument inflate with the default component, keeping the
        // caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectBluetoothWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Here the caller chooses the parent and whether to attach; the two-argument overload
        // passes null and false instead.
        return ViewDataBinding.<ActivitySelectBluetoothWifiBinding>inflateInternal(inflater, R.layout.activity_select_bluetoothwifi, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectBluetoothWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectBluetoothWifiBinding>inflateInternal(inflater, R.layout.activity_select_bluetoothwifi, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivitySelectBluetoothWifiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectBluetoothWifiBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent's bind takes the component first and the layout id last.
        return bind(component, view, R.layout.activity_select_bluetoothwifi);
    }

    @Nullable
    public Boolean getBluetoothVisible() {
        return mBluetoothVisible;
    }

    /**
     * Each of the three setters is abstract, so storing a value and scheduling a rebind is up to
     * the subclass.
     */
    public abstract void setBluetoothVisible(@Nullable Boolean bluetoothVisible);

    @Nullable
    public Boolean getWifiVisible() {
        return mWifiVisible;
    }

    public abstract void setWifiVisible(@Nullable Boolean wifiVisible);

    @Nullable
    public Boolean getIncludeVisible() {
        return mIncludeVisible;
    }

    public abstract void setIncludeVisible(@Nullable Boolean includeVisible);
}
