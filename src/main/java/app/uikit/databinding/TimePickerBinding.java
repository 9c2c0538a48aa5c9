package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.custom.TimePickerView;

/**
 * The type Time picker binding.
 */
public abstract class TimePickerBinding extends ViewDataBinding {

    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TimePickerView timePicker;

    /**
     * The parameter order is timePicker, endTimeText, startTimeText: end comes before start, and
     * neither matches the field order. Both texts are TextViews, so swapping them compiles and
     * shows the start and end times in each other's places.
     */
    public TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TimePickerView timePicker, TextView endTimeText, TextView startTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
        this.timePicker = timePicker;
    }

    /**
     * Inflate time picker binding.
     *
     * @param inflater the inflater
     * @param component  the component
     * @return the time picker binding
     */
    @Deprecated
    @NonNull
    public static TimePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Every factory inflates or binds uikit_fragment_time_picker. With a null parent, the XML
        // root's layout params are not applied.
        return (TimePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fragment_time_picker, null, false, component);
    }

    /**
     * Bind default time picker binding.
     *
     * @param view the view
     * @return the time picker binding
     */
    public static TimePickerBinding bindDefault(@NonNull android.view.View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind time picker binding.
     *
     * @param view      the view
     * @param component the component
     * @return the time picker binding
     */
    @Deprecated
    public static TimePickerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Argument order (component, view, layoutId) selects ViewDataBinding's static bind, not
        // this overload, so there is no recursion.
        return (TimePickerBinding)bind(component, view, R.layout.uikit_fragment_time_picker);
    }

    /**
     * Inflate default time picker binding.
     *
     * @param inflater the inflater
     * @return the time picker binding
     */
    @NonNull
    public static TimePickerBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated inflate so the layout id is declared in one place for this
        // path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent default time picker binding.
     *
     * @param inflater   the inflater
     * @param root       the root
     * @param attachToRoot the attach to root
     * @return the time picker binding
     */
    @NonNull
    public static TimePickerBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot has no effect.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with parent time picker binding.
     *
     * @param inflater   the inflater
     * @param root the root
     * @param attachToRoot   the attach to root
     * @param component      the component
     * @return the time picker binding
     */
    @Deprecated
    @NonNull
    public static TimePickerBinding inflateWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails at runtime if the layout's generated binding is not a TimePickerBinding.
        return (TimePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_fragment_time_picker, root, attachToRoot, component);
    }
}
