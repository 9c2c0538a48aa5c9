/*
 * Declares the binding contract for login_activity_modify_wifi_secret_v2. It keeps final
 * references to two code inputs with their InputLayouts, a confirm button, several text views and
 * a container. It also declares three @Bindable variables (maxLength, wifiPassword and viewModel)
 * whose setters a concrete subclass implements. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the shorter
 * overloads fill in DataBindingUtil's default component. The getters return whatever the subclass
 * last stored.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.adapter.WifiSettingViewModel;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.InputLayout;

/**
 * DataBinding class for login_activity_modify_wifi_secret_v2.xml
 */
public abstract class LoginActivityModifyWifiSecretV2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etNewCode;
    @NonNull
    public final InputLayout newCodeInputLayout;
    @NonNull
    public final AppCompatEditText etConfirmCode;
    @NonNull
    public final InputLayout confirmCodeInputLayout;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWifiName;
    @NonNull
    public final LinearLayout llContainer;

    /**
     * Boxed Integer, so an unset maxLength reads as null rather than 0. Code that unboxes it must
     * check for null first.
     */
    @Bindable
    public Integer maxLength;
    @Bindable
    public String wifiPassword;
    @Bindable
    public WifiSettingViewModel viewModel;

    /**
     * Stores view references found by a subclass. The constructor does no lookup and no binding of
     * its own.
     */
    public LoginActivityModifyWifiSecretV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText etNewCode, InputLayout newCodeInputLayout, AppCompatEditText etConfirmCode,
        InputLayout confirmCodeInputLayout, AppCompatButton btnConfirm, TextView tvNotice, TextView tvHint,
        TextView tvError, androidx.appcompat.widget.AppCompatTextView tvWifiName, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewCode = etNewCode;
        this.newCodeInputLayout = newCodeInputLayout;
        this.etConfirmCode = etConfirmCode;
        this.confirmCodeInputLayout = confirmCodeInputLayout;
        this.btnConfirm = btnConfirm;
        this.tvNotice = tvNotice;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.tvWifiName = tvWifiName;
        this.llContainer = llContainer;
    }

    /**
     * Inflates the view hierarchy specified by the resource.
     */
    @NonNull
    public static LoginActivityModifyWifiSecretV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload with the default component and returns a detached
        // view (null parent, attachToRoot false).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified by the resource.
     */
    @NonNull
    public static LoginActivityModifyWifiSecretV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is also added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified by the resource.
     */
    @Deprecated
    @NonNull
    public static LoginActivityModifyWifiSecretV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast.
        return ViewDataBinding.<LoginActivityModifyWifiSecretV2Binding>inflateInternal(inflater, R.layout.login_activity_modify_wifi_secret_v2, root, attachToRoot, component);
    }

    /**
     * Inflates the view hierarchy specified by the resource.
     */
    @Deprecated
    @NonNull
    public static LoginActivityModifyWifiSecretV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginActivityModifyWifiSecretV2Binding>inflateInternal(inflater, R.layout.login_activity_modify_wifi_secret_v2, null, false, component);
    }

    /**
     * bind a view.
     */
    public static LoginActivityModifyWifiSecretV2Binding bind(@NonNull View view) {
        // For a view already inflated from this layout. It attaches a binding and inflates
        // nothing.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind a view.
     */
    @Deprecated
    public static LoginActivityModifyWifiSecretV2Binding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.<LoginActivityModifyWifiSecretV2Binding>bind(component, view, R.layout.login_activity_modify_wifi_secret_v2);
    }

    /**
     * Setting a variable is left to the subclass so it can mark its state dirty and request a
     * rebind. getMaxLength and the other getters only return the field.
     */
    public abstract void setMaxLength(@Nullable Integer maxLength);

    @Nullable
    public Integer getMaxLength() {
        return maxLength;
    }

    public abstract void setWifiPassword(@Nullable String wifiPassword);

    @Nullable
    public String getWifiPassword() {
        return wifiPassword;
    }

    public abstract void setViewModel(@Nullable WifiSettingViewModel viewModel);

    @Nullable
    public WifiSettingViewModel getViewModel() {
        return viewModel;
    }
}
