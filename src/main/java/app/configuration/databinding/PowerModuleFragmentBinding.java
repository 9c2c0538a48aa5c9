/*
 * Wraps the cfg_fragment_power_module layout, exposing its tip view and a
 * TopologyConnectStatusView, and carries one bindable boolean, connected. The bind overloads
 * attach to an already inflated view and the inflate overloads create one. Each shorter form
 * passes the default binding component on. getConnected reads the field directly, while
 * setConnected is abstract, so the implementing subclass decides how a new value reaches the
 * views.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.topology.TopologyConnectStatusView;
import com.velrotia.jalrevia.tipview.DPNormalTipView;

public abstract class PowerModuleFragmentBinding extends ViewDataBinding {
    /**
     * Defaults to false until setConnected runs; getConnected returns whatever the field holds.
     */
    @Bindable
    public boolean mConnected;
    @NonNull
    public final DPNormalTipView tipView;

    @NonNull
    public final TopologyConnectStatusView connectStatusView;

    /**
     * The two views are stored as passed; the remaining arguments go unchanged to the base
     * binding.
     */
    public PowerModuleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DPNormalTipView tipView, TopologyConnectStatusView connectStatusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipView = tipView;
        this.connectStatusView = connectStatusView;
    }

    public static PowerModuleFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PowerModuleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (PowerModuleFragmentBinding) bind(component, view, R.layout.cfg_fragment_power_module);
    }

    @NonNull
    public static PowerModuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PowerModuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PowerModuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PowerModuleFragmentBinding) inflateInternal(inflater, R.layout.cfg_fragment_power_module, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PowerModuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must add the root view to its
        // container.
        return (PowerModuleFragmentBinding) inflateInternal(inflater, R.layout.cfg_fragment_power_module, null, false, component);
    }

    public boolean getConnected() {
        return this.mConnected;
    }

    public abstract void setConnected(boolean connected);
}
