package app.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_bottom_button binding (the name the including layouts give it): a bar of two
 * buttons with their texts and the visibility of the bar as variables.
 */
public abstract class UikitBottomButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @Bindable
    public String leftText;

    @Bindable
    public String rightText;

    @Bindable
    public int buttonVisibility;

    public UikitBottomButtonBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout buttonLayout, Button leftButton, Button rightButton) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setLeftText(@Nullable String leftText);

    public abstract void setRightText(@Nullable String rightText);

    public abstract void setButtonVisibility(int buttonVisibility);
}
