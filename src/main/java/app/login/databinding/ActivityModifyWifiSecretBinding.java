/*
 * Declares the views and the single view-model variable of the Wi-Fi secret change layout,
 * together with the static entry points that inflate or bind it. Overloads without a component
 * argument take DataBindingUtil's default component and pass through to the deprecated versions.
 * Those versions end in the parent's inflateInternal or bind, always with the
 * login_activity_modify_wifi_secret layout id. A subclass supplies the views through the
 * constructor and must implement setViewModel; getViewModel only returns whatever is in
 * mViewModel.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.InputLayout;

import app.login.adapter.WifiSettingViewModel;

public abstract class ActivityModifyWifiSecretBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and marked non-null, so the layout must
     * provide every one of these views.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText etNewSecret;

    @NonNull
    public final InputLayout inputLayoutNewSecret;

    @NonNull
    public final AppCompatEditText etConfirm;

    @NonNull
    public final InputLayout inputLayoutConfirm;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvLabelOne;

    @NonNull
    public final TextView tvLabelTwo;

    @NonNull
    public final TextView tvLabelThree;

    @NonNull
    public final RelativeLayout rootContainer;

    /**
     * Holds the model that binding expressions read; it stays null until something assigns it, and
     * getViewModel returns it unchanged.
     */
    @Bindable
    public WifiSettingViewModel mViewModel;

    /**
     * The local field count goes to the parent for its table of observed fields; the views are
     * stored in argument order, so a subclass must pass them in exactly this sequence.
     */
    public ActivityModifyWifiSecretBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, AppCompatEditText etNewSecret, InputLayout inputLayoutNewSecret, AppCompatEditText etConfirm, InputLayout inputLayoutConfirm, Button btnSave, TextView tvTitle, TextView tvHint, TextView tvTip, TextView tvLabelOne, TextView tvLabelTwo, TextView tvLabelThree, RelativeLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etNewSecret = etNewSecret;
        this.inputLayoutNewSecret = inputLayoutNewSecret;
        this.etConfirm = etConfirm;
        this.inputLayoutConfirm = inputLayoutConfirm;
        this.btnSave = btnSave;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tvTip = tvTip;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.rootContainer = rootContainer;
    }

    @Deprecated
    @NonNull
    public static ActivityModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Here the caller chooses the parent group and whether to attach; the two-argument
        // overload instead passes null and false, which yields a detached hierarchy.
        return ViewDataBinding.<ActivityModifyWifiSecretBinding>inflateInternal(inflater, R.layout.login_activity_modify_wifi_secret, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached to any view group.
        return ViewDataBinding.<ActivityModifyWifiSecretBinding>inflateInternal(inflater, R.layout.login_activity_modify_wifi_secret, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ActivityModifyWifiSecretBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyWifiSecretBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent's bind takes the component first and the layout id last, which is the reverse
        // of this method's order.
        return bind(component, view, R.layout.login_activity_modify_wifi_secret);
    }

    @NonNull
    public static ActivityModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated two-argument inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains through the four-argument inflate with the default component, keeping the
        // caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public WifiSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the subclass, which decides how storing a model marks the binding for rebinding.
     */
    public abstract void setViewModel(@Nullable WifiSettingViewModel viewModel);
}
