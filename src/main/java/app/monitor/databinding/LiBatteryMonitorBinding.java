package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;

import java.util.List;

/**
 * Base for li_battery_monitor. It holds six views and two variables, position and sigNames, whose
 * setters the subclass implements.
 */
public abstract class LiBatteryMonitorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView;
    // variables
    @Bindable
    public Integer position;
    @Bindable
    public List<String> sigNames;

    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root The view.
     * @param localFieldCount The field count.
     * @param frameContainer The {@link android.widget.FrameLayout}.
     * @param guideline The {@link androidx.constraintlayout.widget.Guideline}.
     * @param titleView The {@link android.widget.TextView}.
     * @param listContainer The {@link android.widget.LinearLayout}.
     * @param recyclerView The {@link androidx.recyclerview.widget.RecyclerView}.
     * @param refreshView The {@link com.velrotia.jalrevia.refreshlayout.DPRefreshView}.
     */
    public LiBatteryMonitorBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout frameContainer, androidx.constraintlayout.widget.Guideline guideline, android.widget.TextView titleView, android.widget.LinearLayout listContainer, androidx.recyclerview.widget.RecyclerView recyclerView, com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.guideline = guideline;
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }


    /**
     * position is a boxed Integer, so null is accepted and is what the getter returns before any
     * value is set.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        // Returns the field as stored. Writing the public field directly does not go through
        // setPosition.
        return position;
    }

    /**
     * Null is accepted for the whole list.
     */
    public abstract void setSigNames(@Nullable List<String> sigNames);

    @Nullable
    public List<String> getSigNames() {
        return sigNames;
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @return The {@link LiBatteryMonitorBinding}.
     */
    @NonNull
    public static LiBatteryMonitorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attach set to false, using the default DataBindingComponent.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param root The {@link ViewGroup}.
     * @param attach The attach.
     * @return The {@link LiBatteryMonitorBinding}.
     */
    @NonNull
    public static LiBatteryMonitorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attach) {
        // With attach set to true, the view is added to root.
        return inflate(layoutInflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind.
     *
     * @param root The {@link View}.
     * @return The {@link LiBatteryMonitorBinding}.
     */
    public static LiBatteryMonitorBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param bindingComponent The binding component.
     * @return The {@link LiBatteryMonitorBinding}.
     */
    @Deprecated
    @NonNull
    public static LiBatteryMonitorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The deprecated overloads take an explicit binding component. The others forward
        // DataBindingUtil.getDefaultComponent().
        return androidx.databinding.ViewDataBinding.<LiBatteryMonitorBinding>inflateInternal(layoutInflater, R.layout.li_battery_monitor, null, false, bindingComponent);
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param root The {@link ViewGroup}.
     * @param bindingComponent The binding component.
     * @param attach The attach.
     * @return The {@link LiBatteryMonitorBinding}.
     */
    @Deprecated
    @NonNull
    public static LiBatteryMonitorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attach, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LiBatteryMonitorBinding>inflateInternal(layoutInflater, R.layout.li_battery_monitor, root, attach, bindingComponent);
    }

    /**
     * Bind.
     *
     * @param root The {@link View}.
     * @param bindingComponent The binding component.
     * @return The {@link LiBatteryMonitorBinding}.
     */
    @Deprecated
    public static LiBatteryMonitorBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The result is cast to this type, so root must come from li_battery_monitor.
        return (LiBatteryMonitorBinding) bind(bindingComponent, root, R.layout.li_battery_monitor);
    }

}
