/*
 * Declares the typed binding for the change password screen, exposing its two buttons, three
 * CopyableEditText inputs, four eye icons, four row containers and two hint texts as final fields
 * set once in the constructor. Three bindable values, a password string, the
 * ChangePasswordActivity and a ChangePwdBean, are read through getters and written through
 * abstract setters that a concrete subclass must implement to refresh the views. The static
 * factories all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id; the short overloads fill in DataBindingUtil's default component and, for inflate, a
 * null parent.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ChangePasswordActivity;
import com.velrotia.app.uikit.views.CopyableEditText;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CopyableEditText oldPasswordInput;

    @NonNull
    public final CopyableEditText newPasswordInput;

    @NonNull
    public final CopyableEditText confirmPasswordInput;

    @NonNull
    public final ImageView eyeOld;

    @NonNull
    public final ImageView eyeNew;

    @NonNull
    public final ImageView eyeConfirm;

    @NonNull
    public final ImageView eyeExtra;

    @NonNull
    public final LinearLayout rowOld;

    @NonNull
    public final LinearLayout rowNew;

    @NonNull
    public final LinearLayout rowConfirm;

    @NonNull
    public final LinearLayout rowExtra;

    @NonNull
    public final TextView hintOld;

    @NonNull
    public final TextView hintNew;

    /**
     * Assigning these fields directly triggers nothing in this class; the abstract setters are the
     * hook a subclass uses to schedule a rebind after a value changes.
     */
    @Bindable
    public String password;

    @Bindable
    public ChangePasswordActivity passwordActivity;

    @Bindable
    public ChangePwdBean changePwdBean;

    public ChangePasswordBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Button btnCancel,
        Button btnConfirm,
        CopyableEditText oldPasswordInput,
        CopyableEditText newPasswordInput,
        CopyableEditText confirmPasswordInput,
        ImageView eyeOld,
        ImageView eyeNew,
        ImageView eyeConfirm,
        ImageView eyeExtra,
        LinearLayout rowOld,
        LinearLayout rowNew,
        LinearLayout rowConfirm,
        LinearLayout rowExtra,
        TextView hintOld,
        TextView hintNew
    ) {
        // _localFieldCount tells the base class how many observable fields this binding may listen
        // to.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.eyeOld = eyeOld;
        this.eyeNew = eyeNew;
        this.eyeConfirm = eyeConfirm;
        this.eyeExtra = eyeExtra;
        this.rowOld = rowOld;
        this.rowNew = rowNew;
        this.rowConfirm = rowConfirm;
        this.rowExtra = rowExtra;
        this.hintOld = hintOld;
        this.hintNew = hintNew;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    public abstract void setPassword(@Nullable String password);

    /**
     * The getter name differs from the field: it returns passwordActivity, and setActivity is its
     * paired setter.
     */
    @Nullable
    public ChangePasswordActivity getActivity() {
        return passwordActivity;
    }

    public abstract void setActivity(@Nullable ChangePasswordActivity activity);

    @Nullable
    public ChangePwdBean getChangePwdBean() {
        return changePwdBean;
    }

    public abstract void setChangePwdBean(@Nullable ChangePwdBean item);

    /**
     * Inflates without a parent, so the returned root is detached and must be added by the caller,
     * for example through setContentView.
     */
    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordBinding inflateWithParent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent true the root is added to parent during inflation; with false the
        // parent only supplies layout parameters.
        return inflateWithGroup(inflater, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangePasswordBinding inflateWithGroup(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ChangePasswordBinding inflateDefault(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    /**
     * The view must come from activity_change_password, since the base class maps its children by
     * that layout id.
     */
    public static ChangePasswordBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePasswordBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.activity_change_password);
    }
}
