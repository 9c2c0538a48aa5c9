/*
 * Declares the binding type for the site_hm_dialog_date_picker layout and exposes its date picker,
 * title text and time picker as final fields set in the constructor. Every static bind and inflate
 * overload ends in ViewDataBinding's bind or inflateInternal, using this same layout ID. The
 * overloads without a component argument pass DataBindingUtil's default component, while the
 * deprecated ones take the component explicitly.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

public abstract class DialogDatePickerBinding extends ViewDataBinding {

    @NonNull
    public final DPDatePicker datePicker;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DPTimePicker timePicker;

    /**
     * The fields are final, so the views passed here stay fixed for the life of the binding;
     * _localFieldCount goes unchanged to the base class.
     */
    public DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, DPDatePicker datePicker, TextView titleText, DPTimePicker timePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.titleText = titleText;
        this.timePicker = timePicker;
    }

    public static DialogDatePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's result is cast to this type and is looked up by the same layout ID that
        // the inflate overloads use.
        return (DialogDatePickerBinding)bind(component, view, R.layout.site_hm_dialog_date_picker);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the caller's parent and attach choice straight through, adding only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.site_hm_dialog_date_picker, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, matching the one-argument inflate that
        // delegates here.
        return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.site_hm_dialog_date_picker, null, false, component);
    }
}
