/*
 * Declares the binding for uikit_bottom_filter_choice_flow_item: one CheckBox plus a bindable
 * CheckBean variable. The bean is stored in mCheckBean and read back through getCheckBean, while
 * writing it is left to setCheckBean in a concrete subclass. The inflate and bind overloads all
 * funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They
 * fall back to DataBindingUtil's default component when none is given, and cast the runtime's
 * binding to this type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.CheckBean;

public abstract class FilterChoiceFlowItemBinding extends ViewDataBinding {
    /**
     * This stays null until a bean is set. getCheckBean returns the field exactly as it stands.
     */
    @Bindable
    public CheckBean mCheckBean;
    @NonNull
    public final CheckBox checkBox;

    public FilterChoiceFlowItemBinding(Object obj, View view, int i, CheckBox checkBox) {
        super(obj, view, i);
        this.checkBox = checkBox;
    }

    @Nullable
    public CheckBean getCheckBean() {
        return this.mCheckBean;
    }

    /**
     * The concrete binding decides how a new bean is stored and reflected in checkBox.
     */
    public abstract void setCheckBean(@Nullable CheckBean checkBean);

    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and, through the deprecated overload, a null parent without
        // attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passing a null parent and false for attach leaves the inflated root detached.
        return (FilterChoiceFlowItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_bottom_filter_choice_flow_item, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static FilterChoiceFlowItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // z chooses whether the new root is added to viewGroup. Either way, the cast result
        // exposes checkBox.
        return (FilterChoiceFlowItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_bottom_filter_choice_flow_item, viewGroup, z, component);
    }

    public static FilterChoiceFlowItemBinding bind(@NonNull View view) {
        // Binds an existing view of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterChoiceFlowItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilterChoiceFlowItemBinding) ViewDataBinding.bind(component, view, R.layout.uikit_bottom_filter_choice_flow_item);
    }
}
