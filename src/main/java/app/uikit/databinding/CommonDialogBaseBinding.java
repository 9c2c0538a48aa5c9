/*
 * Keeps the message dialog's seven views as final fields: the content constraint layout, the
 * divider, two buttons, the message linear layout, the message text and a second text view. A
 * subclass sets them once through its constructor call, after ViewDataBinding receives the
 * component, the root and the observed-field count.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_common_dialog_ux2_msg binding: title (mboundView7), message and the two buttons
 * (mboundView2 left, mboundView3 right).
 */
public abstract class CommonDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cdContent;

    @NonNull
    public final ImageView dialogCommonDivider;

    @NonNull
    public final Button mboundView2;

    @NonNull
    public final LinearLayout dialogCommonMsgLayout;

    @NonNull
    public final AppCompatTextView dialogCommonMsgTv;

    @NonNull
    public final Button mboundView3;

    @NonNull
    public final AppCompatTextView mboundView7;

    /**
     * Only the argument order decides which view lands in which field. A subclass that swaps the
     * two Buttons or the two AppCompatTextViews still compiles but binds the wrong views.
     */
    public CommonDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout cdContent, ImageView dialogCommonDivider, Button mboundView2,
            LinearLayout dialogCommonMsgLayout, AppCompatTextView dialogCommonMsgTv, Button mboundView3,
            AppCompatTextView mboundView7) {
        super(bindingComponent, root, localFieldCount);
        this.cdContent = cdContent;
        this.dialogCommonDivider = dialogCommonDivider;
        this.mboundView2 = mboundView2;
        this.dialogCommonMsgLayout = dialogCommonMsgLayout;
        this.dialogCommonMsgTv = dialogCommonMsgTv;
        this.mboundView3 = mboundView3;
        this.mboundView7 = mboundView7;
    }
}
