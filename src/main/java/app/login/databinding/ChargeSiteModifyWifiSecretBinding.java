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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.adapter.WifiSettingViewModel;

import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.InputLayout;

public abstract class ChargeSiteModifyWifiSecretBinding extends ViewDataBinding {
    /**
     * The secretInput
     */
    @NonNull
    public final AppCompatEditText secretInput;
    /**
     * The secretLayout
     */
    @NonNull
    public final InputLayout secretLayout;
    /**
     * The confirmInput
     */
    @NonNull
    public final AppCompatEditText confirmInput;
    /**
     * The confirmLayout
     */
    @NonNull
    public final InputLayout confirmLayout;
    /**
     * The tipText
     */
    @NonNull
    public final AppCompatTextView tipText;
    /**
     * The saveButton
     */
    @NonNull
    public final AppCompatButton saveButton;
    /**
     * The titleText
     */
    @NonNull
    public final TextView titleText;
    /**
     * The noteText
     */
    @NonNull
    public final TextView noteText;
    /**
     * The hintText
     */
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * The rootLayout
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * site
     */
    @Bindable
    public WifiSettingViewModel mSite;

    /**
     * wifiSecret
     */
    @Bindable
    public String mWifiSecret;

    /**
     * type
     */
    @Bindable
    public Integer mType;

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent {@link Object}
     * @param root root {@link android.view.View}
     * @param localFieldCount localFieldCount {@link Integer}
     * @param secretInput secretInput {@link AppCompatEditText}
     * @param secretLayout secretLayout {@link InputLayout}
     * @param confirmInput confirmInput {@link AppCompatEditText}
     * @param confirmLayout confirmLayout {@link InputLayout}
     * @param tipText tipText {@link AppCompatTextView}
     * @param saveButton saveButton {@link AppCompatButton}
     * @param titleText titleText {@link TextView}
     * @param noteText noteText {@link TextView}
     * @param hintText hintText {@link AppCompatTextView}
     * @param rootLayout rootLayout {@link LinearLayout}
     */
    public ChargeSiteModifyWifiSecretBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatEditText secretInput, InputLayout secretLayout, AppCompatEditText confirmInput,
        InputLayout confirmLayout, AppCompatTextView tipText, AppCompatButton saveButton, TextView titleText,
        TextView noteText, AppCompatTextView hintText, LinearLayout rootLayout) {
        // localFieldCount goes to ViewDataBinding unchanged and sizes its observer slots, so it
        // must match the number of observable fields the concrete subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Views are stored exactly as passed with no null check, so the caller must supply every
        // view of the inflated layout despite the @NonNull fields.
        this.secretInput = secretInput;
        this.secretLayout = secretLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.tipText = tipText;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @return ChargeSiteModifyWifiSecretBinding {@link ChargeSiteModifyWifiSecretBinding}
     */
    @NonNull
    public static ChargeSiteModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @return ChargeSiteModifyWifiSecretBinding {@link ChargeSiteModifyWifiSecretBinding}
     */
    @NonNull
    public static ChargeSiteModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @param component component {@link DataBindingComponent}
     * @return ChargeSiteModifyWifiSecretBinding {@link ChargeSiteModifyWifiSecretBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static ChargeSiteModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params. When root is null, the
        // layout's own root params are dropped, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_charge_site_modify_wifi_secret, root,
            attachToRoot, component);
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param component component {@link DataBindingComponent}
     * @return ChargeSiteModifyWifiSecretBinding {@link ChargeSiteModifyWifiSecretBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static ChargeSiteModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached view whose root layout params are not applied.
        // The caller must add it to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_charge_site_modify_wifi_secret, null, false,
            component);
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @return ChargeSiteModifyWifiSecretBinding {@link ChargeSiteModifyWifiSecretBinding}
     */
    public static ChargeSiteModifyWifiSecretBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @param component component {@link DataBindingComponent}
     * @return ChargeSiteModifyWifiSecretBinding {@link ChargeSiteModifyWifiSecretBinding}
     * @deprecated
     */
    @Deprecated
    public static ChargeSiteModifyWifiSecretBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_charge_site_modify_wifi_secret.
        return (ChargeSiteModifyWifiSecretBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_charge_site_modify_wifi_secret);
    }

    /**
     * getType
     *
     * @return type {@link Integer}
     */
    @Nullable
    public Integer getType() {
        // Returns the last stored value, which is null until setType runs or after null is set.
        return mType;
    }

    /**
     * setType
     *
     * @param type type {@link Integer}
     */
    public abstract void setType(@Nullable Integer type);

    /**
     * getWifiSecret
     *
     * @return wifiSecret {@link String}
     */
    @Nullable
    public String getWifiSecret() {
        // This is a plain read of mWifiSecret, not of secretInput, so text typed into the field is
        // not returned here.
        return mWifiSecret;
    }

    /**
     * setWifiSecret
     *
     * @param wifiSecret wifiSecret {@link String}
     */
    public abstract void setWifiSecret(@Nullable String wifiSecret);

    /**
     * getSite
     *
     * @return site {@link WifiSettingViewModel}
     */
    @Nullable
    public WifiSettingViewModel getSite() {
        // Returns whatever setSite stored last. Null is allowed and is the starting value.
        return mSite;
    }

    /**
     * setSite
     *
     * @param site site {@link WifiSettingViewModel}
     */
    public abstract void setSite(@Nullable WifiSettingViewModel site);
}
