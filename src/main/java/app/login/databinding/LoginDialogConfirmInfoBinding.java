/*
 * Declares typed fields for the login_dialog_confirm_info layout: a title and a content text view,
 * left and right buttons, a divider image, and two LinearLayouts, one of which is the root. Static
 * factories inflate or bind that layout. Those without a component fetch DataBindingUtil's default
 * component and forward to the component-taking versions. A subclass such as
 * ConfirmDialogBindingImpl resolves the views and passes them in the constructor's argument order.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public abstract class LoginDialogConfirmInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirmLeft;

    @NonNull
    public final Button btnConfirmRight;

    @NonNull
    public final LinearLayout cdContent;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView dialogConfirmDivider;

    @NonNull
    public final AppCompatTextView tvConfirmContent;

    @NonNull
    public final AppCompatTextView tvConfirmTitle;

    /**
     * Views arrive by position. Swapping two arguments of the same type, such as the two buttons,
     * the two LinearLayouts or the two text views, would still compile but would bind the wrong
     * view to each field.
     */
    public LoginDialogConfirmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirmLeft, Button btnConfirmRight, LinearLayout cdContent, LinearLayout rootLayout, ImageView dialogConfirmDivider, AppCompatTextView tvConfirmContent, AppCompatTextView tvConfirmTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmLeft = btnConfirmLeft;
        this.btnConfirmRight = btnConfirmRight;
        this.cdContent = cdContent;
        this.rootLayout = rootLayout;
        this.dialogConfirmDivider = dialogConfirmDivider;
        this.tvConfirmContent = tvConfirmContent;
        this.tvConfirmTitle = tvConfirmTitle;
    }

    @NonNull
    @Deprecated
    public static LoginDialogConfirmInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned binding's root is detached
        // until the caller adds it, for instance as a dialog's content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_confirm_info, (ViewGroup)null, false, component);
    }

    public static LoginDialogConfirmInfoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginDialogConfirmInfoBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated; the cast relies on that tree having come
        // from login_dialog_confirm_info.
        return (LoginDialogConfirmInfoBinding) ViewDataBinding.bind(component, view, R.layout.login_dialog_confirm_info);
    }

    @NonNull
    public static LoginDialogConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginDialogConfirmInfoBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginDialogConfirmInfoBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With a null parent, attachToParent has no effect and the root is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_confirm_info, parent, attachToParent, component);
    }
}
