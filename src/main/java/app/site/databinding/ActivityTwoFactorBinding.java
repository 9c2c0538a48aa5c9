/*
 * Holds direct references to the views of the site_hm_activity_two_factor layout, so callers reach
 * them without repeated lookups. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each required child by ID and builds the binding through the constructor. It
 * checks the children one by one and stops at the first one that is absent, throwing with that
 * view's resource name, so a binding is created only when every field can be set. getRoot and
 * getRootLayout both return the same root ConstraintLayout.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public final class ActivityTwoFactorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DPButton loginButton;

    @NonNull
    public final ConstraintLayout verifyContainerLayout;

    @NonNull
    public final DPEditText verifyCodeEdit;

    @NonNull
    public final HwImageView icon;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView verifyText;

    @NonNull
    public final DPCardBaseCell verifyCell;

    /**
     * Only stores the views it is given; it does no lookup or checking of its own, so code calling
     * it directly must supply every view itself.
     */
    public ActivityTwoFactorBinding(@NonNull ConstraintLayout rootView, @NonNull DPButton loginButton,
            @NonNull ConstraintLayout verifyContainerLayout, @NonNull DPEditText verifyCodeEdit,
            @NonNull HwImageView icon, @NonNull DPTitleBar titleBar, @NonNull TextView appNameText,
            @NonNull TextView valueText, @NonNull TextView verifyText, @NonNull DPCardBaseCell verifyCell) {
        this.rootLayout = rootView;
        this.loginButton = loginButton;
        this.verifyContainerLayout = verifyContainerLayout;
        this.verifyCodeEdit = verifyCodeEdit;
        this.icon = icon;
        this.titleBar = titleBar;
        this.appNameText = appNameText;
        this.valueText = valueText;
        this.verifyText = verifyText;
        this.verifyCell = verifyCell;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root is not attached and no parent layout parameters are
     * generated for it.
     */
    @NonNull
    public static ActivityTwoFactorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTwoFactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand when asked, because
        // attaching during inflation would return the parent instead of the layout's own root,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.site_hm_activity_two_factor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTwoFactorBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, once a lookup returns null, it still holds the
        // ID of that first missing view; the error message after the nested checks depends on
        // this.
        int id = R.id.btnLogin;
        DPButton loginButton = (DPButton) ViewBindings.findChildViewById(rootView, id);
        if (loginButton != null) {
            id = R.id.contentVerify;
            ConstraintLayout verifyContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (verifyContainerLayout != null) {
                id = R.id.editVerifyCode;
                DPEditText verifyCodeEdit = (DPEditText) ViewBindings.findChildViewById(rootView, id);
                if (verifyCodeEdit != null) {
                    id = R.id.imgIcon;
                    HwImageView icon = (HwImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.toolBar;
                        DPTitleBar titleBar = (DPTitleBar) ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            id = R.id.txtAppName;
                            TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (appNameText != null) {
                                id = R.id.txtValue;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = R.id.txtVerify;
                                    TextView verifyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (verifyText != null) {
                                        id = R.id.verifyContainer;
                                        DPCardBaseCell verifyCell = (DPCardBaseCell) ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (verifyCell != null) {
                                            // The cast assumes the layout's top view is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            return new ActivityTwoFactorBinding((ConstraintLayout) rootView,
                                                    loginButton, verifyContainerLayout, verifyCodeEdit, icon, titleBar,
                                                    appNameText, valueText, verifyText, verifyCell);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, if txtValue is missing, id still equals
        // R.id.txtValue and the message names that resource, while txtVerify and verifyContainer
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
