/*
 * Binds the cfg_dialog_identificaion layout: two LinearLayout sections, a logo image, title and
 * message texts, confirm and cancel buttons, and an identifier input wrapped in an InputLayout. No
 * layout variables are declared, so a caller reads and writes these views directly through the
 * public final fields. Instances come only from the static factories, which inflate the layout or
 * bind an existing view tree. The overloads without a component argument pass in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package app.configuration.databinding;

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

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

public abstract class IdentificationDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final AppCompatTextView messageText;
    /**
     * Declared as CopyableEditText rather than a plain EditText, so callers can use that type's
     * own members without a cast.
     */
    @NonNull
    public final CopyableEditText identifierInput;
    @NonNull
    public final InputLayout identifierLayout;

    /**
     * The nine view arguments come in a fixed order and are stored under matching field names. A
     * caller constructing this directly must keep the buttons and the two text views in their
     * right slots, since several of them share a type.
     */
    public IdentificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, LinearLayout footerLayout, ImageView logoImage, Button confirmButton,
        AppCompatTextView titleText, Button cancelButton, AppCompatTextView messageText,
        CopyableEditText identifierInput, InputLayout identifierLayout) {
        // super must run first. After it, each of the nine final fields is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.identifierInput = identifierInput;
        this.identifierLayout = identifierLayout;
    }

    @Deprecated
    @NonNull
    public static IdentificationDialogBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment. This suits content later handed to a dialog,
        // which then supplies the parent.
        return ViewDataBinding.<IdentificationDialogBinding>inflateInternal(inflater, R.layout.cfg_dialog_identificaion, null, false, component);
    }

    public static IdentificationDialogBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IdentificationDialogBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from cfg_dialog_identificaion. The cast narrows
        // bind's ViewDataBinding result.
        return (IdentificationDialogBinding)bind(component, view, R.layout.cfg_dialog_identificaion);
    }

    @NonNull
    public static IdentificationDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdentificationDialogBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged. With attachToRoot false, a non-null root
        // only supplies layout params.
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IdentificationDialogBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload and inflateLayoutWith are the only ones that reach inflateInternal, so
        // each carries the layout id itself.
        return ViewDataBinding.<IdentificationDialogBinding>inflateInternal(inflater, R.layout.cfg_dialog_identificaion, root, attachToRoot, component);
    }
}
