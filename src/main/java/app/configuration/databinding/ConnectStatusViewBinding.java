/*
 * Abstract binding for the cfg_topology_connect_status_view layout, holding a ConnectLineView
 * between two LinearLayouts named leftLine and rightLine. It has no bindable variables and only
 * exposes views. Every factory method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and casts the result to this type. The overloads that
 * take no component use DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.topology.ConnectLineView;

public abstract class ConnectStatusViewBinding extends ViewDataBinding {

    @NonNull
    public final ConnectLineView connectLineView;

    @NonNull
    public final LinearLayout leftLine;

    @NonNull
    public final LinearLayout rightLine;

    /**
     * _localFieldCount goes to ViewDataBinding untouched, and the three views are stored as given.
     */
    public ConnectStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConnectLineView connectLineView, LinearLayout leftLine, LinearLayout rightLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectLineView = connectLineView;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
    }


    /**
     * Uses a null parent and no attach, so the caller must add the returned root to a hierarchy
     * itself.
     */
    @Deprecated
    @NonNull
    public static ConnectStatusViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return (ConnectStatusViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_topology_connect_status_view, null,
                false,
                dataBindingComponent);
    }

    /**
     * The view must be the root of cfg_topology_connect_status_view, already inflated.
     */
    public static ConnectStatusViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConnectStatusViewBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ConnectStatusViewBinding) ViewDataBinding.bind(dataBindingComponent, view,
                R.layout.cfg_topology_connect_status_view);
    }

    @NonNull
    public static ConnectStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Because this three-argument helper is named inflateWithGroup, it overloads the deprecated
     * four-argument form below and delegates to it.
     */
    @NonNull
    public static ConnectStatusViewBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null parent, the root gets that parent's layout params, and attachToParent true
     * also adds it to parent.
     */
    @Deprecated
    @NonNull
    public static ConnectStatusViewBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (ConnectStatusViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_topology_connect_status_view, parent,
                attachToParent, dataBindingComponent);
    }
}
