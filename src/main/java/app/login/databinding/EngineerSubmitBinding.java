/*
 * Gives typed access to every view of the engineer submit layout, plus one bindable view-model
 * slot and the static entry points that inflate or bind that layout. Each inflate and bind
 * overload passes the layout id to ViewDataBinding, using the default data-binding component when
 * none is given, and casts the result to this type. A concrete subclass supplies the views through
 * the long constructor and provides the view-model setter.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.view.PicDisplayView;

import app.login.adapters.EngineerSubmitViewModel;

/**
 * Abstract, so the layout-specific subclass owns the dirty-flag and rebind logic while callers
 * work through this type's public view fields.
 */
public abstract class EngineerSubmitBinding extends ViewDataBinding {

    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final ImageView clearAccountIcon;
    @NonNull
    public final ImageView showPasswordIcon;
    @NonNull
    public final RelativeLayout accountRow;
    @NonNull
    public final TextView accountLabel;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final RelativeLayout passwordRow;
    @NonNull
    public final EditText confirmEdit;
    @NonNull
    public final RelativeLayout confirmRow;
    @NonNull
    public final TextView confirmLabel;
    @NonNull
    public final ImageView confirmIcon;
    @NonNull
    public final RelativeLayout confirmExtraRow;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final ImageView hintIcon;
    @NonNull
    public final RelativeLayout hintRow;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final RelativeLayout helpRow;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final EditText captchaEdit;
    @NonNull
    public final RelativeLayout captchaRow;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final RelativeLayout emailRow;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final RelativeLayout phoneRow;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final PicDisplayView leftPicView;
    @NonNull
    public final PicDisplayView rightPicView;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RelativeLayout errorRow;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final RelativeLayout tipRow;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final Button submitButton;

    /**
     * Holds whatever the subclass setter stored; the getter below returns it unchanged, and it
     * stays null until something assigns it.
     */
    @Bindable
    public EngineerSubmitViewModel mEngineerSubmitViewModel;

    /**
     * Each view argument lands in the field of the same name, so a subclass must pass them in
     * exactly this order; _localFieldCount goes to ViewDataBinding, where it sizes the table of
     * observed local fields.
     */
    public EngineerSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText accountEdit, ImageView clearAccountIcon, ImageView showPasswordIcon, RelativeLayout accountRow, TextView accountLabel, EditText passwordEdit, RelativeLayout passwordRow, EditText confirmEdit, RelativeLayout confirmRow, TextView confirmLabel, ImageView confirmIcon, RelativeLayout confirmExtraRow, LinearLayout topBar, TextView hintLabel, ImageView hintIcon, RelativeLayout hintRow, ImageView eyeIcon, ImageView helpIcon, RelativeLayout helpRow, TextView helpText, EditText captchaEdit, RelativeLayout captchaRow, EditText emailEdit, RelativeLayout emailRow, EditText phoneEdit, RelativeLayout phoneRow, LinearLayout bottomBar, PicDisplayView leftPicView, PicDisplayView rightPicView, ImageView scanIcon, TextView hintText, TextView errorText, RelativeLayout errorRow, TextView tipText, RelativeLayout tipRow, EditText codeEdit, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.clearAccountIcon = clearAccountIcon;
        this.showPasswordIcon = showPasswordIcon;
        this.accountRow = accountRow;
        this.accountLabel = accountLabel;
        this.passwordEdit = passwordEdit;
        this.passwordRow = passwordRow;
        this.confirmEdit = confirmEdit;
        this.confirmRow = confirmRow;
        this.confirmLabel = confirmLabel;
        this.confirmIcon = confirmIcon;
        this.confirmExtraRow = confirmExtraRow;
        this.topBar = topBar;
        this.hintLabel = hintLabel;
        this.hintIcon = hintIcon;
        this.hintRow = hintRow;
        this.eyeIcon = eyeIcon;
        this.helpIcon = helpIcon;
        this.helpRow = helpRow;
        this.helpText = helpText;
        this.captchaEdit = captchaEdit;
        this.captchaRow = captchaRow;
        this.emailEdit = emailEdit;
        this.emailRow = emailRow;
        this.phoneEdit = phoneEdit;
        this.phoneRow = phoneRow;
        this.bottomBar = bottomBar;
        this.leftPicView = leftPicView;
        this.rightPicView = rightPicView;
        this.scanIcon = scanIcon;
        this.hintText = hintText;
        this.errorText = errorText;
        this.errorRow = errorRow;
        this.tipText = tipText;
        this.tipRow = tipRow;
        this.codeEdit = codeEdit;
        this.submitButton = submitButton;
    }

    /**
     * Subclasses decide how a new view model is stored and shown; the getter only reads
     * mEngineerSubmitViewModel.
     */
    public abstract void setEngineerSubmitViewModel(@Nullable EngineerSubmitViewModel item);

    @Nullable
    public EngineerSubmitViewModel getEngineerSubmitViewModel() {
        return mEngineerSubmitViewModel;
    }

    /**
     * Parent and attachToRoot pass straight through; only the component is filled in with the
     * process-wide default from DataBindingUtil.
     */
    @NonNull
    public static EngineerSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EngineerSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EngineerSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates login_engineer_submit and returns the binding created for it;
        // the cast throws ClassCastException if that binding is not an EngineerSubmitBinding.
        return (EngineerSubmitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_engineer_submit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EngineerSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent,
        // and the caller must add the view to a container itself.
        return (EngineerSubmitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_engineer_submit, null, false, component);
    }

    /**
     * For a view already inflated from login_engineer_submit; uses the default component.
     */
    public static EngineerSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EngineerSubmitBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the data-binding mapper keyed by the login_engineer_submit
        // id, then casts it to this type.
        return (EngineerSubmitBinding)bind(component, view, R.layout.login_engineer_submit);
    }
}
