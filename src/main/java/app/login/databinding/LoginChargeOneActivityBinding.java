package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.adapters.LoginViewModel;
import app.login.adapters.LoginViewModel2;
import app.uikit.databinding.UikitObtainVerifyCodeInputLayoutBindingBase;

import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

public abstract class LoginChargeOneActivityBinding extends ViewDataBinding {
    /**
     * The nameInput
     */
    @NonNull
    public final EditText nameInput;
    /**
     * The nameLabel
     */
    @NonNull
    public final TextView nameLabel;
    /**
     * The barrier
     */
    @NonNull
    public final Barrier barrier;
    /**
     * The nextButton
     */
    @NonNull
    public final Button nextButton;
    /**
     * The titleText
     */
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The contentLayout
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The cancelButton
     */
    @NonNull
    public final Button cancelButton;
    /**
     * The logoImage
     */
    @NonNull
    public final ImageView logoImage;
    /**
     * The statusView
     */
    @NonNull
    public final UikitObtainVerifyCodeInputLayoutBindingBase statusView;
    /**
     * The loginButton
     */
    @NonNull
    public final Button loginButton;
    /**
     * The passwordInput
     */
    @NonNull
    public final CopyableEditText passwordInput;
    /**
     * The passwordLayout
     */
    @NonNull
    public final InputLayout passwordLayout;
    /**
     * The skipButton
     */
    @NonNull
    public final Button skipButton;
    /**
     * The accountInput
     */
    @NonNull
    public final EditText accountInput;
    /**
     * The eyeIcon
     */
    @NonNull
    public final ImageView eyeIcon;
    /**
     * wifiConfig
     */
    @Bindable
    public LoginViewModel mWifiConfig;

    /**
     * deviceInfo
     */
    @Bindable
    public LoginViewModel2 mDeviceInfo;

    /**
     * password
     */
    @Bindable
    public String mPassword;

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent {@link Object}
     * @param root root {@link android.view.View}
     * @param localFieldCount localFieldCount {@link Integer}
     * @param nameInput nameInput {@link EditText}
     * @param nameLabel nameLabel {@link TextView}
     * @param barrier barrier {@link Barrier}
     * @param nextButton nextButton {@link Button}
     * @param titleText titleText {@link AppCompatTextView}
     * @param contentLayout contentLayout {@link LinearLayout}
     * @param cancelButton cancelButton {@link Button}
     * @param logoImage logoImage {@link ImageView}
     * @param statusView statusView {@link UikitObtainVerifyCodeInputLayoutBindingBase}
     * @param loginButton loginButton {@link Button}
     * @param passwordInput passwordInput {@link CopyableEditText}
     * @param passwordLayout passwordLayout {@link InputLayout}
     * @param skipButton skipButton {@link Button}
     * @param accountInput accountInput {@link EditText}
     * @param eyeIcon eyeIcon {@link ImageView}
     */
    public LoginChargeOneActivityBinding(Object bindingComponent, View root, int localFieldCount,
        EditText nameInput, TextView nameLabel, Barrier barrier, Button nextButton, AppCompatTextView titleText,
        LinearLayout contentLayout, Button cancelButton, ImageView logoImage, UikitObtainVerifyCodeInputLayoutBindingBase statusView, Button loginButton,
        CopyableEditText passwordInput, InputLayout passwordLayout, Button skipButton, EditText accountInput,
        ImageView eyeIcon) {
        // localFieldCount becomes the number of observer slots in ViewDataBinding. A value lower
        // than what the subclass registers would leave fields unobserved.
        super(bindingComponent, root, localFieldCount);
        // The fields take the views in parameter order with no checks. Reordering the parameters
        // silently swaps views between fields of the same type, such as the four Buttons.
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.barrier = barrier;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.logoImage = logoImage;
        this.statusView = statusView;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.skipButton = skipButton;
        this.accountInput = accountInput;
        this.eyeIcon = eyeIcon;
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @return LoginChargeOneActivityBinding {@link LoginChargeOneActivityBinding}
     */
    @NonNull
    public static LoginChargeOneActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @return LoginChargeOneActivityBinding {@link LoginChargeOneActivityBinding}
     */
    @NonNull
    public static LoginChargeOneActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @param component component {@link DataBindingComponent}
     * @return LoginChargeOneActivityBinding {@link LoginChargeOneActivityBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static LoginChargeOneActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root is used only to build layout
        // params for the inflated root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_charge_one_activity, root, attachToRoot,
            component);
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param component component {@link DataBindingComponent}
     * @return LoginChargeOneActivityBinding {@link LoginChargeOneActivityBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static LoginChargeOneActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent, so the layout's root params are ignored and the
        // caller must place the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_charge_one_activity, null, false, component);
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @return LoginChargeOneActivityBinding {@link LoginChargeOneActivityBinding}
     */
    public static LoginChargeOneActivityBinding bind(@NonNull View view) {
        // Uses the default component. See the deprecated overload for the actual bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @param component component {@link DataBindingComponent}
     * @return LoginChargeOneActivityBinding {@link LoginChargeOneActivityBinding}
     * @deprecated
     */
    @Deprecated
    public static LoginChargeOneActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, which holds only for a view inflated from
        // login_charge_one_activity.
        return (LoginChargeOneActivityBinding) ViewDataBinding.bind(component, view, R.layout.login_charge_one_activity);
    }

    /**
     * getDeviceInfo
     *
     * @return deviceInfo {@link LoginViewModel2}
     */
    @Nullable
    public LoginViewModel2 getDeviceInfo() {
        // Returns the field as last set, which may be null.
        return mDeviceInfo;
    }

    /**
     * setDeviceInfo
     *
     * @param deviceInfo deviceInfo {@link LoginViewModel2}
     */
    public abstract void setDeviceInfo(@Nullable LoginViewModel2 deviceInfo);

    /**
     * getPassword
     *
     * @return password {@link String}
     */
    @Nullable
    public String getPassword() {
        // Reads the stored mPassword, not passwordInput. What the user typed is not reflected here
        // unless a setter stored it.
        return mPassword;
    }

    /**
     * setPassword
     *
     * @param password password {@link String}
     */
    public abstract void setPassword(@Nullable String password);

    /**
     * getWifiConfig
     *
     * @return wifiConfig {@link LoginViewModel}
     */
    @Nullable
    public LoginViewModel getWifiConfig() {
        // Returns the last value given to setWifiConfig, or null if none has been set.
        return mWifiConfig;
    }

    /**
     * setWifiConfig
     *
     * @param wifiConfig wifiConfig {@link LoginViewModel}
     */
    public abstract void setWifiConfig(@Nullable LoginViewModel wifiConfig);
}
