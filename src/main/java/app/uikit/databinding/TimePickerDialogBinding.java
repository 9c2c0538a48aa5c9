/*
 * Abstract base that holds the ten views of the time picker dialog and one bindable flag,
 * dateSelectionEnabled, whose setter a subclass implements. The constructor stores each view in
 * the field matching its parameter position and passes localFieldCount to ViewDataBinding
 * unchanged.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.views.custom.TimePickerView;

/**
 * Base of the uikit_time_picker_dialog binding: start and end pickers, the texts that show the
 * chosen times, the start/end (or date/time) radio group and the cancel and confirm buttons.
 */
public abstract class TimePickerDialogBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup rgTimeType;

    @NonNull
    public final RadioButton rbStartTime;

    @NonNull
    public final RadioButton rbEndTime;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView separatorText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TimePickerView startTimePicker;

    @NonNull
    public final TimePickerView endTimePicker;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * Starts false until a setter assigns it; nothing in the base reads it.
     */
    @Bindable
    public boolean dateSelectionEnabled;

    /**
     * Several parameters share a type, so argument order must match exactly. rbStartTime and
     * rbEndTime are both RadioButton, and startTimeText, separatorText and endTimeText are all
     * TextView. A swapped pair still compiles but binds each field to the wrong view.
     */
    public TimePickerDialogBinding(Object bindingComponent, View root, int localFieldCount,
            RadioGroup rgTimeType, RadioButton rbStartTime, RadioButton rbEndTime, TextView startTimeText,
            TextView separatorText, TextView endTimeText, TimePickerView startTimePicker,
            TimePickerView endTimePicker, Button cancelButton, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.rgTimeType = rgTimeType;
        this.rbStartTime = rbStartTime;
        this.rbEndTime = rbEndTime;
        this.startTimeText = startTimeText;
        this.separatorText = separatorText;
        this.endTimeText = endTimeText;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * The only setter a subclass must supply; the base declares no other variable.
     */
    public abstract void setDateSelectionEnabled(boolean dateSelectionEnabled);
}
