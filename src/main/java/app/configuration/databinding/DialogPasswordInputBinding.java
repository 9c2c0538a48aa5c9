/*
 * Holds the password input field and message text of the password dialog layout, and offers static
 * ways to get a binding for it. The inflate overloads inflate the layout and bind it in one step.
 * The ones without a parent inflate with a null parent and no attaching. bind wraps a view already
 * inflated from that layout. Overloads without a component pass DataBindingUtil's default
 * component, and the deprecated ones take a component directly.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class DialogPasswordInputBinding extends ViewDataBinding {
    @NonNull
    public final DPEditText passwordInput;
    @NonNull
    public final HwTextView messageText;

    public DialogPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      DPEditText passwordInput, HwTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are stored as given, and the final fields keep them for the binding's
        // lifetime.
        this.passwordInput = passwordInput;
        this.messageText = messageText;
    }

    @NonNull
    public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given parent; when attachToRoot is true the root view is also added to
        // that parent.
        return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater,
                R.layout.dialog_password_input,
                root, attachToRoot, component);
    }

    @NonNull
    public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the root view itself.
        return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater,
                R.layout.dialog_password_input, null, false, component);
    }

    public static DialogPasswordInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (DialogPasswordInputBinding) bind(component, view, R.layout.dialog_password_input);
    }
}
