/*
 * Abstract binding over the login_dialog_item_force_update_default_pass layout. It holds an icon
 * view and a bindable PasswordRequirement item. A subclass implements setItem to apply the item to
 * the views. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that call inflateInternal or bind with the layout id.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.ForceUpdatePasswordDialog.PasswordRequirement;
import com.velrotia.app.login.R;

public abstract class LoginDialogItemForceUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    /**
     * Assigning this field directly starts no rebind. Only setItem, implemented by a subclass, is
     * the path for pushing a new item into the views.
     */
    @Bindable
    public PasswordRequirement item;

    public LoginDialogItemForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as given. A subclass supplies it from its bindings array.
        this.iconView = iconView;
    }

    @NonNull
    public static LoginDialogItemForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot true, the
        // row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginDialogItemForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginDialogItemForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_item_force_update_default_pass, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LoginDialogItemForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Detached inflation: a null parent and attachToRoot false, so the caller adds the row to
        // its container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_item_force_update_default_pass, null,
                false, component);
    }

    public static LoginDialogItemForceUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginDialogItemForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view that was already inflated from this same layout.
        return ViewDataBinding.bind(component, view, R.layout.login_dialog_item_force_update_default_pass);
    }

    @Nullable
    public PasswordRequirement getItem() {
        // Null until an item has been stored through setItem.
        return item;
    }

    public abstract void setItem(@Nullable PasswordRequirement item);
}
