/*
 * Holds the seven views of the bottom common dialog, each typed as the layout uses it: a
 * constraint layout for the content, a relative layout at the root, the divider image, the title
 * and message texts, and the left and right buttons. All are final and set once, when a subclass
 * calls the constructor after ViewDataBinding has received the component, the root and the
 * observed-field count. No bindable variable is declared.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_bottom_common_dialog binding: title, message and two buttons split by a divider.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cdContent;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView dialogCommonDivider;

    @NonNull
    public final Button dialogCommonLeftBtn;

    @NonNull
    public final AppCompatTextView dialogCommonMsgTv;

    @NonNull
    public final Button dialogCommonRightBtn;

    @NonNull
    public final AppCompatTextView dialogCommonTitleTv;

    public BaseDialogBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cdContent,
            RelativeLayout rootLayout, ImageView dialogCommonDivider, Button dialogCommonLeftBtn,
            AppCompatTextView dialogCommonMsgTv, Button dialogCommonRightBtn,
            AppCompatTextView dialogCommonTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.cdContent = cdContent;
        this.rootLayout = rootLayout;
        this.dialogCommonDivider = dialogCommonDivider;
        this.dialogCommonLeftBtn = dialogCommonLeftBtn;
        this.dialogCommonMsgTv = dialogCommonMsgTv;
        this.dialogCommonRightBtn = dialogCommonRightBtn;
        this.dialogCommonTitleTv = dialogCommonTitleTv;
    }
}
