/*
 * Exposes a dialog layout's date picker, title text and time picker as final fields on top of
 * DialogDatePickerBinding.
 */
package app.site.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

/**
 * Views and variables of the layout that DialogDateTimePickerBinding binds; it is the date picker
 * dialog's binding, so DatePickerDialog2 gets it from DialogDatePickerBinding.inflate.
 */
public abstract class GeneratedDateTimePickerBinding extends DialogDatePickerBinding {
    @NonNull
    public final DPDatePicker siteHmDialogDatePicker;

    @NonNull
    public final TextView siteHmDialogDateTitle;

    @NonNull
    public final DPTimePicker siteHmDialogTimePicker;

    /**
     * The views go to DialogDatePickerBinding's constructor first, as Java requires of a super
     * call, and are then also stored in this class's own final fields, each argument in the field
     * of the same name.
     */
    protected GeneratedDateTimePickerBinding(Object bindingComponent, View root, int localFieldCount, DPDatePicker siteHmDialogDatePicker, TextView siteHmDialogDateTitle, DPTimePicker siteHmDialogTimePicker) {
        super(bindingComponent, root, localFieldCount, siteHmDialogDatePicker, siteHmDialogDateTitle, siteHmDialogTimePicker);
        this.siteHmDialogDatePicker = siteHmDialogDatePicker;
        this.siteHmDialogDateTitle = siteHmDialogDateTitle;
        this.siteHmDialogTimePicker = siteHmDialogTimePicker;
    }
}
