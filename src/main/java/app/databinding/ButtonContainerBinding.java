package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_button_container, the row of buttons that a combined button includes several
 * times: its root holds the buttons.
 */
public abstract class ButtonContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonContainer;

    protected ButtonContainerBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout buttonContainer) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
    }
}
