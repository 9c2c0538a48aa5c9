/*
 * Holds typed references to the time picker layout: top, center and bottom spacer views, cancel
 * and confirm buttons, a title, hour, minute and second NumberPickers, and hint, start, end and
 * unit labels. It also holds a Boolean bindable value. All inflate and bindView routes resolve
 * R.layout.date_and_time_picker. getSelected reads the stored value, and the abstract setSelected
 * leaves it to a subclass to apply that value.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class DateTimePickerBinding extends ViewDataBinding {

    @NonNull
    public final View topView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View centerView;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView endLabel;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final NumberPicker secondPicker;

    @NonNull
    public final View bottomView;

    /**
     * Boxed, so it can be null before setSelected runs, as well as true or false.
     */
    @Bindable
    public Boolean mSelected;

    /**
     * Arguments are positional. The three pickers come right after centerView, and hintText
     * follows secondPicker. The textUnit parameter is stored in unitLabel.
     */
    public DateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, View topView,
        Button cancelButton, Button confirmButton, TextView titleText, View centerView, NumberPicker hourPicker,
        NumberPicker minutePicker, NumberPicker secondPicker, TextView hintText,
        TextView startLabel, TextView endLabel, TextView textUnit, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.centerView = centerView;
        this.hourPicker = hourPicker;
        this.hintText = hintText;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        // Here the parameter name and the field name differ: textUnit fills the unitLabel field.
        this.unitLabel = textUnit;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.bottomView = bottomView;
    }

    @Nullable
    public Boolean getSelected() {
        // Returns the last value a subclass setter stored, or null if no setter has run yet.
        return mSelected;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @NonNull
    @Deprecated
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding for the new view tree. The view is attached to root only if
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.date_and_time_picker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must place the returned root view, for example
        // as dialog content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.date_and_time_picker, null, false, bindingComponent);
    }

    public static DateTimePickerBinding bindView(@NonNull View view) {
        // Delegates using the default binding component, which may be null.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateTimePickerBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes bind resolves to the binding for date_and_time_picker on this view.
        return (DateTimePickerBinding) bind(component, view, R.layout.date_and_time_picker);
    }

    @NonNull
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends up with no parent and no attachment, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
