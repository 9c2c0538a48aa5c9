/*
 * Gives typed access to the time picker dialog layout: a DPTimePicker and a title TextView. Unlike
 * the other views here it declares no bindable variables, so callers read and write the picker and
 * title directly through the fields. Instances are built by the inflate overloads, which pass
 * site_hm_dialog_time_picker to ViewDataBinding.inflateInternal, or by bind for an existing view.
 * Any missing component argument is filled from DataBindingUtil.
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
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

public abstract class TimePickerDialogBinding extends ViewDataBinding {

    /**
     * Exposed directly, so the selected time is read from this view and not from any binding
     * variable.
     */
    @NonNull
    public final DPTimePicker timePicker;

    @NonNull
    public final TextView tvTitle;



    /**
     * With no variables, _localFieldCount is simply passed to the superclass. The two views must
     * come in picker-then-title order.
     */
    public TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, DPTimePicker timePicker, TextView tvTitle) {

        super(_bindingComponent, _root, _localFieldCount);

        this.timePicker = timePicker;

        this.tvTitle = tvTitle;

    }



    @NonNull

    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root) {

        // container only supplies layout parameters unless root is true, in which case the view is
        // attached to it.
        return inflate(layoutInflater, container, root, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {

        // Returns a detached root, as a dialog needs before setting it as its content.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_dialog_time_picker, null, false, component);

    }



    @Deprecated

    @NonNull

    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_dialog_time_picker, container, root, component);

    }

    public static TimePickerDialogBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }



    @Deprecated

    public static TimePickerDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        // The cast holds only for a view inflated from site_hm_dialog_time_picker.
        return (TimePickerDialogBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.site_hm_dialog_time_picker);

    }

}
