/*
 * Abstract binding for the date-or-time picker dialog layout. It holds the start and end wheel
 * views, their labels, a divider and a barrier, plus a bindable checked-state flag. The static
 * factories either inflate uikit_dialog_date_or_time_picker or bind an existing view of it. The
 * short overloads pass DataBindingUtil's default component to the deprecated ones that take a
 * component explicitly. The concrete class returned by the data-binding mapper implements
 * setCheckedState.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.DateOrTimeWheelView;

/**
 * 绑定对象
 *
 */
public abstract class DateOrTimePickerBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final DateOrTimeWheelView wheelViewStart;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelStart;

    @NonNull
    public final TextView labelEnd;

    @NonNull
    public final DateOrTimeWheelView wheelViewEnd;

    /**
     * Backing field read by getCheckedState and written by the subclass setter; it is false until
     * a value is set.
     */
    @Bindable
    public boolean mCheckedState;

    /**
     * Stores the views in the order the concrete subclass passes them; the local field count goes
     * to ViewDataBinding unchanged.
     */
    public DateOrTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, DateOrTimeWheelView wheelViewStart, View divider, TextView labelStart,
        TextView labelEnd, DateOrTimeWheelView wheelViewEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.wheelViewStart = wheelViewStart;
        this.divider = divider;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.wheelViewEnd = wheelViewEnd;
    }

    /**
     * inflate
     *
     * @param inflater 参数
     * @param parent 参数
     * @param attachToParent 参数
     * @param bindingComponent 参数
     * @return DateOrTimePickerBinding
     */
    @Deprecated
    @NonNull
    public static DateOrTimePickerBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent) {
        // With attachToParent true, the inflated root is added to parent and its binding is
        // returned.
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.uikit_dialog_date_or_time_picker, parent, attachToParent, bindingComponent);
    }

    /**
     * inflate
     *
     * @param inflater inflater 参数
     * @param bindingComponent 参数
     * @return DateOrTimePickerBinding 对象
     */
    @Deprecated
    @NonNull
    public static DateOrTimePickerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied and the caller must
        // add the view itself.
        return ViewDataBinding.inflateInternal(
            inflater, R.layout.uikit_dialog_date_or_time_picker, null, false, bindingComponent);
    }

    /**
     * 绑定view
     *
     * @param view 参数
     * @return DateOrTimePickerBinding 对象
     */
    public static DateOrTimePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定view
     *
     * @param view 参数
     * @param bindingComponent 参数
     * @return DateOrTimePickerBinding 对象
     */
    @Deprecated
    public static DateOrTimePickerBinding bind(
        @NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from uikit_dialog_date_or_time_picker, since the layout id selects
        // which binding the mapper builds.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.uikit_dialog_date_or_time_picker);
    }

    /**
     * inflate
     *
     * @param inflater 参数
     * @return DateOrTimePickerBinding 对象
     */
    @NonNull
    public static DateOrTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater 参数
     * @param parent 参数
     * @param attachToParent 参数
     * @return DateOrTimePickerBinding 对象
     */
    @NonNull
    public static DateOrTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Uses the default component, then follows the same inflateInternal path as
        // inflateWithComponent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCheckedState(boolean checkedState);

    /**
     * Returns the last value stored in mCheckedState, or false if nothing has been stored.
     */
    public boolean getCheckedState() {
        return mCheckedState;
    }
}
