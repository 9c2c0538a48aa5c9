package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;

/**
 * The type Alarm filter choice binding.
 *
 */
public abstract class AlarmFilterChoiceBinding extends ViewDataBinding {
    /**
     * The Filter list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;
    /**
     * The Filter text.
     */
    @Bindable
    public String mFilterText;

    /**
     * The constructor function.
     *
     * @param _bindingComponent the _binding component
     * @param _root the _root
     * @param _localFieldCount the _local field count
     * @param filterList the filter list
     */
    public AlarmFilterChoiceBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView filterList) {
        // _localFieldCount is the number of observable slots the subclass will watch.
        // AlarmFilterListBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterList = filterList;
    }

    /**
     * Gets filter text.
     *
     * @return the filter text
     */
    @Nullable
    public String getFilterText() {
        // Returns the last value given to setFilterText, or null before the first call.
        return mFilterText;
    }

    /**
     * Sets filter text.
     *
     * @param filterText the filter text
     */
    public abstract void setFilterText(@Nullable String filterText);

    /**
     * Inflate alarm filter choice binding.
     *
     * @param inflater the inflater
     * @param component the component
     * @return the alarm filter choice binding
     */
    @Deprecated
    @NonNull
    public static AlarmFilterChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the view is returned detached.
        return (AlarmFilterChoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_choice_layout, null, false, component);
    }

    /**
     * Inflate alarm filter choice binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @return the alarm filter choice binding
     */
    @NonNull
    public static AlarmFilterChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and always inflates
        // alarm_comm_bottom_filter_choice_layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate alarm filter choice binding.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @param component the component
     * @return the alarm filter choice binding
     */
    @Deprecated
    @NonNull
    public static AlarmFilterChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlarmFilterChoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_choice_layout, root, attachToRoot, component);
    }

    /**
     * Inflate alarm filter choice binding.
     *
     * @param inflater the inflater
     * @return the alarm filter choice binding
     */
    @NonNull
    public static AlarmFilterChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the result is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind alarm filter choice binding.
     *
     * @param view the view
     * @return the alarm filter choice binding
     */
    public static AlarmFilterChoiceBinding bind(@NonNull View view) {
        // Uses the default component for an already-inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind alarm filter choice binding.
     *
     * @param view the view
     * @param component the component
     * @return the alarm filter choice binding
     */
    @Deprecated
    public static AlarmFilterChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from alarm_comm_bottom_filter_choice_layout. The result is cast to
        // this binding type.
        return (AlarmFilterChoiceBinding)bind(component, view, com.velrotia.app.alarm.R.layout.alarm_comm_bottom_filter_choice_layout);
    }
}
