package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.uikit.bean.CheckBean;

/**
 * Generated binding for alarm_comm_bottom_filter_choice_flow_item.xml.
 */
public abstract class FilterChoiceFlowItemBinding extends ViewDataBinding {
    /**
     * The checkBox field.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * The checkBean field.
     */
    @Bindable
    public CheckBean checkBean;

    /**
     * Creates a new binding target.
     *
     * @param component ignored by data binding.
     * @param root      ignored by data binding.
     * @param localFieldCount ignored by data binding.
     * @param checkBox ignored by data binding.
     */
    public FilterChoiceFlowItemBinding(Object component, View root, int localFieldCount, CheckBox checkBox) {
        // The check box comes from the subclass's binding array. It is final, so a binding keeps
        // the same view for its whole life.
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
    }

    @Deprecated
    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // The cast holds only when the flow item layout compiles to a subclass of this type.
        // Parent may be null when attachToParent is false.
        return (FilterChoiceFlowItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_choice_flow_item, parent, attachToParent,
                        component);
    }

    @Deprecated
    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller has to add the root view itself.
        return (FilterChoiceFlowItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_choice_flow_item, null, false, component);
    }

    /**
     * Uses the default component from DataBindingUtil, which may be null.
     */
    public static FilterChoiceFlowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view with the given layout.
     *
     * @param view      The root view of your layout file.
     * @param component ignored by data binding.
     * @return The bound view.
     */
    @Deprecated
    public static FilterChoiceFlowItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an alarm_comm_bottom_filter_choice_flow_item layout for the
        // cast to succeed.
        return (FilterChoiceFlowItemBinding) ViewDataBinding.bind(component, view,
                R.layout.alarm_comm_bottom_filter_choice_flow_item);
    }

    /**
     * Inflates and returns the binding class of the given layout.
     *
     * @param inflater layout inflater
     * @return an instance of the generated binding class.
     */
    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and returns the binding class of the given layout.
     *
     * @param inflater   layout inflater
     * @param attachToParent true if the inflated view should be attached to parent otherwise false
     * @return an instance of the generated binding class.
     */
    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Delegates with the default component in place of an explicit one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 返回 checkBean
     * @return checkBean 字段
     */
    @Nullable
    public CheckBean getCheckBean() {
        // Returns null until a subclass's setCheckBean stores a bean.
        return checkBean;
    }

    /**
     * setCheckBean
     * @param checkBean checkBean
     */
    public abstract void setCheckBean(@Nullable CheckBean checkBean);
}
