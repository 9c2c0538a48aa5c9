package app.uikit.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_widget_check_box binding: the check box that DpCheckBox wraps.
 */
public abstract class CheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    public CheckBoxBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }
}
