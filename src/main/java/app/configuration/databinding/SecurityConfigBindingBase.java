/*
 * Abstract base holding the views of a security configuration layout so code can reach them
 * without lookups. The views include a DPRefreshView, two DPSwitch toggles, and two HwEditText
 * fields, each declared with an EnergyErrorTipTextLayout. The rest are the network mode text with
 * its arrow, and the certificate upload and revoke layouts with their labels and arrows. No
 * bindable variables or setters are declared, so whatever code holds the binding sets all content
 * and state. The concrete subclass finds every view and passes each one to the constructor in the
 * declared order.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

/**
 * Views and variables of the layout that SecurityConfigBinding2 binds.
 */
public abstract class SecurityConfigBindingBase extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so the binding refers to the
     * same view objects for its whole life.
     */
    @NonNull
    public final ConstraintLayout securityLayout;

    @NonNull
    public final ImageView cerSafeLayoutDivider1;

    @NonNull
    public final ImageView cerSafeLayoutDivider2;

    /**
     * connectEnableBtn and securityCertificationBtn share the DPSwitch type. They are told apart
     * only by their position in the constructor.
     */
    @NonNull
    public final DPSwitch connectEnableBtn;

    @NonNull
    public final TextView connectLabel;

    @NonNull
    public final ConstraintLayout connectLayout;

    /**
     * ipContentLayout and portContentLayout share one type, as do ipEdit and portEdit. The
     * constructor's argument order alone decides which field receives which view.
     */
    @NonNull
    public final EnergyErrorTipTextLayout ipContentLayout;

    @NonNull
    public final HwEditText ipEdit;

    @NonNull
    public final ConstraintLayout ipLayout;

    /**
     * portLayout is typed ImageView, not ConstraintLayout like the other layout fields, so only
     * ImageView calls apply to it.
     */
    @NonNull
    public final ImageView portLayout;

    @NonNull
    public final TextView ipLabel;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final AppCompatImageView networkModeConfigArrow;

    @NonNull
    public final TextView networkModeContent;

    /**
     * tipText is a ConstraintLayout, not a TextView, so text cannot be set on it directly.
     */
    @NonNull
    public final ConstraintLayout tipText;

    @NonNull
    public final TextView portLabel;

    @NonNull
    public final EnergyErrorTipTextLayout portContentLayout;

    @NonNull
    public final HwEditText portEdit;

    @NonNull
    public final TextView portTitleText;

    @NonNull
    public final DPRefreshView refreshView;

    @NonNull
    public final AppCompatImageView revokeCerArrow;

    @NonNull
    public final ConstraintLayout revokeCerLayout;

    @NonNull
    public final TextView revokeCerLabel;

    @NonNull
    public final DPSwitch securityCertificationBtn;

    @NonNull
    public final ConstraintLayout securityCertificationLayout;

    @NonNull
    public final TextView uploadCerLabel;

    @NonNull
    public final AppCompatImageView uploadCerArrow;

    @NonNull
    public final ConstraintLayout uploadCerLayout;

    @NonNull
    public final TextView certificationLabel;

    /**
     * The views are passed positionally, and eight ConstraintLayout and eight TextView parameters
     * share their types. A subclass passing two of them out of order still compiles but wires the
     * wrong view into a field.
     */
    protected SecurityConfigBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout securityLayout, ImageView cerSafeLayoutDivider1, ImageView cerSafeLayoutDivider2, DPSwitch connectEnableBtn, TextView connectLabel, ConstraintLayout connectLayout, EnergyErrorTipTextLayout ipContentLayout, HwEditText ipEdit, ConstraintLayout ipLayout, ImageView portLayout, TextView ipLabel, ConstraintLayout mainContent, AppCompatImageView networkModeConfigArrow, TextView networkModeContent, ConstraintLayout tipText, TextView portLabel, EnergyErrorTipTextLayout portContentLayout, HwEditText portEdit, TextView portTitleText, DPRefreshView refreshView, AppCompatImageView revokeCerArrow, ConstraintLayout revokeCerLayout, TextView revokeCerLabel, DPSwitch securityCertificationBtn, ConstraintLayout securityCertificationLayout, TextView uploadCerLabel, AppCompatImageView uploadCerArrow, ConstraintLayout uploadCerLayout, TextView certificationLabel) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.securityLayout = securityLayout;
        this.cerSafeLayoutDivider1 = cerSafeLayoutDivider1;
        this.cerSafeLayoutDivider2 = cerSafeLayoutDivider2;
        this.connectEnableBtn = connectEnableBtn;
        this.connectLabel = connectLabel;
        this.connectLayout = connectLayout;
        this.ipContentLayout = ipContentLayout;
        this.ipEdit = ipEdit;
        this.ipLayout = ipLayout;
        this.portLayout = portLayout;
        this.ipLabel = ipLabel;
        this.mainContent = mainContent;
        this.networkModeConfigArrow = networkModeConfigArrow;
        this.networkModeContent = networkModeContent;
        this.tipText = tipText;
        this.portLabel = portLabel;
        this.portContentLayout = portContentLayout;
        this.portEdit = portEdit;
        this.portTitleText = portTitleText;
        this.refreshView = refreshView;
        this.revokeCerArrow = revokeCerArrow;
        this.revokeCerLayout = revokeCerLayout;
        this.revokeCerLabel = revokeCerLabel;
        this.securityCertificationBtn = securityCertificationBtn;
        this.securityCertificationLayout = securityCertificationLayout;
        this.uploadCerLabel = uploadCerLabel;
        this.uploadCerArrow = uploadCerArrow;
        this.uploadCerLayout = uploadCerLayout;
        this.certificationLabel = certificationLabel;
    }
}
