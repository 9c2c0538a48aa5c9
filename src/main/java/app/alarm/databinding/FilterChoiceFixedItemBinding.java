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
 * Generated binding for alarm_comm_bottom_filter_choice_fixed_item.xml.
 */
public abstract class FilterChoiceFixedItemBinding extends ViewDataBinding {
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
    public FilterChoiceFixedItemBinding(Object component, View root, int localFieldCount, CheckBox checkBox) {
        // The check box comes from the binding array built by the concrete subclass, which passes
        // the view at index 1.
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
    }

    @Deprecated
    @NonNull
    public static FilterChoiceFixedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // The cast holds only when the layout compiles to a subclass of this type. Parent may be
        // null when attachToParent is false.
        return (FilterChoiceFixedItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_choice_fixed_item, parent, attachToParent,
                        component);
    }

    @Deprecated
    @NonNull
    public static FilterChoiceFixedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the XML root's layout parameters are not resolved against
        // any container.
        return (FilterChoiceFixedItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_choice_fixed_item, null, false, component);
    }

    /**
     * Falls back to the default component registered with DataBindingUtil, which may be null.
     */
    public static FilterChoiceFixedItemBinding bind(@NonNull View view) {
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
    public static FilterChoiceFixedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // This resolves to the inherited ViewDataBinding.bind(Object, View, int), not to this
        // class's bind(View, Object), because the argument order differs.
        return (FilterChoiceFixedItemBinding) bind(component, view,
                R.layout.alarm_comm_bottom_filter_choice_fixed_item);
    }

    /**
     * Inflates and returns the binding class of the given layout.
     *
     * @param inflater layout inflater
     * @return an instance of the generated binding class.
     */
    @NonNull
    public static FilterChoiceFixedItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FilterChoiceFixedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 返回 checkBean
     * @return checkBean 字段
     */
    @Nullable
    public CheckBean getCheckBean() {
        // Returns whatever the last setCheckBean stored, and null before any call.
        return checkBean;
    }

    /**
     * setCheckBean
     * @param checkBean checkBean
     */
    public abstract void setCheckBean(@Nullable CheckBean checkBean);
}
