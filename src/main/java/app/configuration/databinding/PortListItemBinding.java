package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * Port list item binding
 */
public abstract class PortListItemBinding extends ViewDataBinding {
    /**
     * The constructor's short parameter names map in order: layout to rootLayout, name to
     * portName, type to portType, and so on down to remark to portRemark. Keep that order aligned
     * when adding a view.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView portName;
    @NonNull
    public final TextView portType;
    @NonNull
    public final TextView portStatus;
    @NonNull
    public final TextView portSpeed;
    @NonNull
    public final TextView portMode;
    @NonNull
    public final TextView portIndex;
    @NonNull
    public final TextView portRemark;

    /**
     * intValue1 is the base class's localFieldCount. No bindable variable is declared here, so it
     * only sizes fields observed by the concrete subclass.
     */
    public PortListItemBinding(Object component, View view, int intValue1,
                                  FrameLayout layout, TextView name, TextView type, TextView status,
                                  TextView speed, TextView mode, TextView index, TextView remark) {
        super(component, view, intValue1);
        this.rootLayout = layout;
        this.portName = name;
        this.portType = type;
        this.portStatus = status;
        this.portSpeed = speed;
        this.portMode = mode;
        this.portIndex = index;
        this.portRemark = remark;
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     *
     * @return The binding
     */
    @NonNull
    public static PortListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null; the result is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param layoutInflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     *
     * @return The binding
     */
    @NonNull
    public static PortListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container,
                                              boolean attachToParent) {
        // For RecyclerView rows, pass the RecyclerView as container with attachToParent false.
        // RecyclerView attaches rows itself and rejects a child that already has a parent.
        return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static PortListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object dataBindingComponent) {
        // With a null parent, the row's layout_width and layout_height are not resolved against
        // any container.
        return (PortListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.co_om_item_port_list,
            null, false, dataBindingComponent);
    }

    /**
     *  Bind view
     *
     * @param view the view
     *
     * @return The binding
     */
    public static PortListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *  Bind view
     *
     * @param view The view
     * @param bindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    public static PortListItemBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // view must be the root of a co_om_item_port_list inflation.
        return (PortListItemBinding) bind(bindingComponent, view, R.layout.co_om_item_port_list);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static PortListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup container, boolean attachToParent,
                                              @Nullable Object dataBindingComponent) {
        // The cast relies on co_om_item_port_list mapping to PortListItemBinding. A different
        // layout id fails at runtime.
        return (PortListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.co_om_item_port_list,
            container, attachToParent, dataBindingComponent);
    }
}
