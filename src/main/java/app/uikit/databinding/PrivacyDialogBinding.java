package app.uikit.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.views.TermUsePolicyView;

/**
 * Binding of dialog_privacy_statement (PrivacyStatementDialog). Its variables: agreed (consent
 * given, so the dialog withdraws it: the confirm button reads "revoked" and the check box hides),
 * cancelVisible (the cancel row shows and the check box hides, the agreement row taking its place)
 * and statementRead. The dialog sets them as revoked and checkedPreset.
 */
public abstract class PrivacyDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final CheckBox privacyCheckbox;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final LinearLayout cancelLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TermUsePolicyView termUsePolicyView;

    @NonNull
    public final View viewSpace;

    /**
     * The bound views without an id: the check box, the cancel row and the confirm button.
     */
    protected final CheckBox mboundView1;

    protected final LinearLayout mboundView2;

    protected final Button mboundView3;

    @Bindable
    protected Boolean statementRead;

    @Bindable
    protected Boolean agreed;

    @Bindable
    protected Boolean cancelVisible;

    protected PrivacyDialogBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout agreementLayout, CheckBox privacyCheckbox, Button cancelButton, Button confirmButton,
            ConstraintLayout dialogContainer, LinearLayout cancelLayout, ScrollView scrollView, WebView webView,
            TextView titleText, TermUsePolicyView termUsePolicyView, View viewSpace) {
        super(bindingComponent, root, localFieldCount);
        this.agreementLayout = agreementLayout;
        this.privacyCheckbox = privacyCheckbox;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dialogContainer = dialogContainer;
        this.cancelLayout = cancelLayout;
        this.scrollView = scrollView;
        this.webView = webView;
        this.titleText = titleText;
        this.termUsePolicyView = termUsePolicyView;
        this.viewSpace = viewSpace;
        this.mboundView1 = privacyCheckbox;
        this.mboundView2 = cancelLayout;
        this.mboundView3 = confirmButton;
    }

    public abstract void setStatementRead(@Nullable Boolean statementRead);

    public abstract void setAgreed(@Nullable Boolean agreed);

    public abstract void setCancelVisible(@Nullable Boolean cancelVisible);

    /**
     * 撤回模式: the dialog withdraws a consent given before.
     *
     * @param revoked revoked
     */
    public void setRevoked(@Nullable Boolean revoked) {
        setAgreed(revoked);
    }

    /**
     * 勾选预设: a preset (true or false) means the agreement row decides, with cancel beside confirm.
     *
     * @param checkedPreset checkedPreset, null for the check box alone
     */
    public void setCheckedPreset(@Nullable Boolean checkedPreset) {
        setCancelVisible(checkedPreset != null);
    }
}
