/*
 * Keeps the confirm dialog's seven views as final fields: two linear layouts, the title and
 * message texts, the divider image, and the cancel and confirm buttons. The fields are final, so a
 * subclass fixes them in its constructor call and they can't be swapped later. The class declares
 * no bindable variable, so nothing in it holds dialog data.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_dialog_config_confirm_info binding: title, message, cancel and confirm.
 */
public abstract class BaseConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cdContent;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ImageView buttonDivider;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatTextView titleText;

    public BaseConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout cdContent, LinearLayout rootLayout, AppCompatTextView messageText,
            ImageView buttonDivider, Button cancelButton, Button confirmButton, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cdContent = cdContent;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.buttonDivider = buttonDivider;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }
}
