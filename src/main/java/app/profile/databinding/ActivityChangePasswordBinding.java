/*
 * Abstract data-binding base for the change-password layout activity_charge_site_change_password.
 * A concrete subclass resolves eight views from the inflated layout and hands them to the
 * constructor, which stores them in final fields. The subclass also implements the four abstract
 * setters for the bindable variables: a ChangePwdBean, the ChangePasswordActivity, a tip string
 * and a mode integer. The getters only return what was last stored. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ChangePasswordActivity;
import com.velrotia.app.uikit.views.InputLayout;

/**
 * 用于更改密码
 *
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor; their types come from the
     * constructor arguments, so firstButton is a button while secondButton is an edit text.
     */
    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatEditText secondButton;

    @NonNull
    public final AppCompatEditText confirmPwdEdit;

    @NonNull
    public final AppCompatEditText newPwdEdit;

    @NonNull
    public final InputLayout oldPwdLayout;

    @NonNull
    public final InputLayout newPwdLayout;

    @NonNull
    public final InputLayout confirmPwdLayout;

    @NonNull
    public final AppCompatTextView tipText;

    /**
     * The bindable variables are null until assigned, and the getters below return whatever value
     * was last stored.
     */
    @Bindable
    public ChangePwdBean mChangePwdBean;

    @Bindable
    public ChangePasswordActivity mActivity;

    @Bindable
    public String mTip;

    @Bindable
    public Integer mMode;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks; the view arguments must already belong to the inflated root.
     */
    public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatEditText secondButton, AppCompatEditText confirmPwdEdit, AppCompatEditText newPwdEdit, InputLayout oldPwdLayout, InputLayout newPwdLayout, InputLayout confirmPwdLayout, AppCompatTextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.confirmPwdEdit = confirmPwdEdit;
        this.newPwdEdit = newPwdEdit;
        this.oldPwdLayout = oldPwdLayout;
        this.newPwdLayout = newPwdLayout;
        this.confirmPwdLayout = confirmPwdLayout;
        this.tipText = tipText;
    }

    /**
     * Null is accepted; what a null bean does to the views is left to the subclass implementation.
     */
    public abstract void setChangePwdBean(@Nullable ChangePwdBean changePwdBean);

    /**
     * Sets the activity.
     * @param activity Activity.
     */
    public abstract void setActivity(@Nullable ChangePasswordActivity activity);

    public abstract void setTip(@Nullable String tip);

    public abstract void setMode(@Nullable Integer mode);

    @Nullable
    public String getTip() {
        return mTip;
    }

    /**
     * Gets the activity.
     * @return Activity.
     */
    @Nullable
    public ChangePasswordActivity getActivity() {
        return mActivity;
    }

    /**
     * Gets the changepwd bean.
     * @return Changepwd bean.
     */
    @Nullable
    public ChangePwdBean getChangePwdBean() {
        return mChangePwdBean;
    }

    /**
     * Returns the boxed value as stored; unboxing a null result into an int throws
     * NullPointerException.
     */
    @Nullable
    public Integer getMode() {
        return mMode;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity change password binding.
     *
     * @param inflater  Inflater.
     * @param component Component.
     * @return Activity change password binding.
     */
    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding; the cast succeeds only if
        // the layout's generated binding is this class or a subclass of it.
        return ((ActivityChangePasswordBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_charge_site_change_password, null, false, component)));
    }

    /**
     * Inflate activity change password binding.
     *
     * @param inflater  Inflater.
     * @param root      Root.
     * @param attachToRoot Attach to root.
     * @param component Component.
     * @return Activity change password binding.
     */
    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; root
        // also supplies layout parameters for the inflated view.
        return ((ActivityChangePasswordBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_charge_site_change_password, root, attachToRoot, component)));
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind activity change password binding.
     *
     * @param view       View.
     * @param component  Component.
     * @return Activity change password binding.
     */
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_charge_site_change_password, because the inherited
        // bind looks up the binding by that layout id.
        return ((ActivityChangePasswordBinding) (bind(component, view, R.layout.activity_charge_site_change_password)));
    }
}
