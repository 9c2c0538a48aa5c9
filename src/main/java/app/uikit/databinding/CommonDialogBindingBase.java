/*
 * Holds the nine views of the challenge dialog as final fields: the content layout, the divider,
 * an edit text for input, an image view, two linear layouts, the title, and the first and second
 * buttons. They reach the fields only through the constructor a subclass calls, so they can't be
 * replaced later. The class declares no bindable variable.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_common_dialog_ux2_second_challenge binding: title, message, the challenge input
 * and the two buttons.
 */
public abstract class CommonDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cdContent;

    @NonNull
    public final ImageView dialogCommonDivider;

    @NonNull
    public final EditText dialogCommonEdit;

    @NonNull
    public final ImageView dialogCommonIv;

    @NonNull
    public final LinearLayout dialogCommonLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final LinearLayout dialogCommonMsgLayout;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Two ImageViews, two LinearLayouts and two Buttons appear among the parameters, so only the
     * argument order decides which view each field gets. Swapping dialogCommonDivider and
     * dialogCommonIv, for example, would still compile.
     */
    public CommonDialogBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout cdContent, ImageView dialogCommonDivider, EditText dialogCommonEdit,
            ImageView dialogCommonIv, LinearLayout dialogCommonLayout, Button firstButton,
            LinearLayout dialogCommonMsgLayout, Button secondButton, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.cdContent = cdContent;
        this.dialogCommonDivider = dialogCommonDivider;
        this.dialogCommonEdit = dialogCommonEdit;
        this.dialogCommonIv = dialogCommonIv;
        this.dialogCommonLayout = dialogCommonLayout;
        this.firstButton = firstButton;
        this.dialogCommonMsgLayout = dialogCommonMsgLayout;
        this.secondButton = secondButton;
        this.titleView = titleView;
    }
}
