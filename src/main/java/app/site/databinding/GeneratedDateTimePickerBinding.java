package app.site.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

/**
 * Views and variables of the layout that DialogDateTimePickerBinding binds.
 */
public abstract class GeneratedDateTimePickerBinding extends ViewDataBinding {
    @NonNull
    public final DPDatePicker siteHmDialogDatePicker;

    @NonNull
    public final TextView siteHmDialogDateTitle;

    @NonNull
    public final DPTimePicker siteHmDialogTimePicker;

    protected GeneratedDateTimePickerBinding(Object bindingComponent, View root, int localFieldCount, DPDatePicker siteHmDialogDatePicker, TextView siteHmDialogDateTitle, DPTimePicker siteHmDialogTimePicker) {
        super(bindingComponent, root, localFieldCount);
        this.siteHmDialogDatePicker = siteHmDialogDatePicker;
        this.siteHmDialogDateTitle = siteHmDialogDateTitle;
        this.siteHmDialogTimePicker = siteHmDialogTimePicker;
    }
}
