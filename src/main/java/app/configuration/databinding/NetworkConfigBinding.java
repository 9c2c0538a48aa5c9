/*
 * Holds three menu views of a network configuration page and hands them to the subclass that fills
 * them. The views are fixed once the constructor runs. There are no bindable variables or setters,
 * so a subclass only passes the views in and implements the binding hooks.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that NetworkConfigBindingImpl binds.
 */
public abstract class NetworkConfigBinding extends ViewDataBinding {
    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView cfgConfigNetworkNorth;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView cfgConfigNetworkSouth;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView cfgConfigNetworkWifi;

    /**
     * All three menu arguments share one type, so swapping two of them still compiles but wires
     * the wrong view to a field; callers must keep this order.
     */
    protected NetworkConfigBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.app.uikit.views.ConfigMenuView cfgConfigNetworkNorth, com.velrotia.app.uikit.views.ConfigMenuView cfgConfigNetworkSouth, com.velrotia.app.uikit.views.ConfigMenuView cfgConfigNetworkWifi) {
        super(bindingComponent, root, localFieldCount);
        this.cfgConfigNetworkNorth = cfgConfigNetworkNorth;
        this.cfgConfigNetworkSouth = cfgConfigNetworkSouth;
        this.cfgConfigNetworkWifi = cfgConfigNetworkWifi;
    }
}
