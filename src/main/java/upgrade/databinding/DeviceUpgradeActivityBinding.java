/*
 * Declares the view handles and six bindable state variables for the device upgrade screen, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The inflate overloads end in ViewDataBinding.inflateInternal with the layout id, and the bind
 * overloads end in ViewDataBinding.bind; the shorter overloads fill in DataBindingUtil's default
 * component. DeviceUpgradeActivityBindingImpl implements the abstract setters: each stores its
 * value in the matching m-prefixed field and schedules a rebind, and the getters here read those
 * fields back. View fields are final and fixed at construction.
 */
package upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.upgrade.mapper.UpgradeViewModel;

import com.velrotia.app.uikit.views.CircleProgress;
import com.velrotia.app.uikit.views.RightSlideMenuRecyclerView;
import com.velrotia.comp.upgrade.R;
import com.velrotia.jalrevia.tipview.DPWarningTipView;

/**
 * 设备升级界面DataBinding
 *
 */
public abstract class DeviceUpgradeActivityBinding extends ViewDataBinding {
    /**
     * Every view field below is assigned exactly once in the constructor, from the view array that
     * the subclass builds with mapBindings, and cannot change for the life of the binding.
     */
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final TextView statusText;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one binding
     * call shows or hides the whole warning block.
     */
    @NonNull
    public final Group warningGroup;
    @NonNull
    public final LinearLayout contentSelectLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView currentVersionKey;
    @NonNull
    public final TextView currentVersionValue;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final ImageView upgradeWarningIcon;
    @NonNull
    public final LinearLayout upgradeRiskLayout;
    /**
     * executeBindings in the subclass never writes to this view or to progressUnit; mProgressValue
     * only drives tipText's enabled state.
     */
    @NonNull
    public final CircleProgress upgradeProgress;
    @NonNull
    public final TextView progressUnit;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RelativeLayout packageOutLayout;
    @NonNull
    public final RightSlideMenuRecyclerView packageList;
    @NonNull
    public final Group targetVersionGroup;
    @NonNull
    public final TextView targetVersionKey;
    @NonNull
    public final TextView targetVersionValue;
    @NonNull
    public final ConstraintLayout topWarmLayout;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView versionHint;
    @NonNull
    public final TextView containerText;
    @NonNull
    public final TextView upgradeMentionText;
    @NonNull
    public final TextView packageHint;
    @NonNull
    public final TextView upgradeRiskText;
    @NonNull
    public final TextView selectPackageText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DPWarningTipView warmTipView;
    /**
     * Read in executeBindings only to enable tipText when the value is above zero; null unboxes to
     * 0 and leaves tipText disabled.
     */
    @Bindable
    public Integer mProgressValue;
    /**
     * Consulted only while the view model's empty LiveData is true: containerText is shown then if
     * this is false or null, and hidden if it is true.
     */
    @Bindable
    public Boolean mUpgradeRunning;
    /**
     * False or null shows warningGroup, and true shows bottomBar and contentLayout; it also gates
     * statusText and versionHint, and, when the upgrade-done LiveData is true, titleText,
     * retryButton and hintText.
     */
    @Bindable
    public Boolean mUpgradeRiskConfirmed;
    /**
     * True shows bottomLayout and iconEnd, while false or null shows iconStart and packageHint. A
     * false value is also required before cancelButton can be visible or enabled and before
     * arrowIcon can show.
     */
    @Bindable
    public Boolean mUpgradeEnabled;
    /**
     * Drives only confirmButton: true makes it visible, and false or null makes it gone.
     */
    @Bindable
    public Boolean mPackageSelectable;
    /**
     * Source of the four LiveData values the subclass observes; setting a new one makes the next
     * pass re-read and re-register all four.
     */
    @Bindable
    public UpgradeViewModel mViewModel;

    /**
     * The subclass calls this with its mapped views in exactly this parameter order.
     * localFieldCount sizes the base class's table of observed fields, and the subclass passes 4
     * for its four LiveData slots. If this order and the subclass's casts drifted apart, views
     * would land in the wrong fields or the casts would throw ClassCastException.
     */
    public DeviceUpgradeActivityBinding(Object component, View view, int localFieldCount,
                                           @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull Button retryButton,
                                           @NonNull TextView statusText, @NonNull Group warningGroup,
                                           @NonNull LinearLayout contentSelectLayout, @NonNull RelativeLayout bottomLayout,
                                           @NonNull TextView titleText, @NonNull TextView currentVersionKey, @NonNull TextView currentVersionValue,
                                           @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull ImageView arrowIcon,
                                           @NonNull LinearLayout bottomBar, @NonNull ImageView deviceIcon, @NonNull ImageView upgradeWarningIcon,
                                           @NonNull LinearLayout upgradeRiskLayout,
                                           @NonNull CircleProgress upgradeProgress, @NonNull TextView progressUnit,
                                           @NonNull TextView descText, @NonNull RelativeLayout packageOutLayout,
                                           @NonNull RightSlideMenuRecyclerView packageList, @NonNull Group targetVersionGroup, @NonNull TextView targetVersionKey, @NonNull TextView targetVersionValue,
                                           @NonNull ConstraintLayout topWarmLayout, @NonNull TextView deviceNameText, @NonNull TextView hintText,
                                           @NonNull TextView versionHint, @NonNull TextView containerText, @NonNull TextView upgradeMentionText,
                                           @NonNull TextView packageHint, @NonNull TextView upgradeRiskText, @NonNull TextView selectPackageText,
                                           @NonNull TextView tipText, @NonNull View divider,
                                           @NonNull ConstraintLayout contentLayout, @NonNull DPWarningTipView warmTipView) {
        super(component, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.statusText = statusText;
        this.warningGroup = warningGroup;
        this.contentSelectLayout = contentSelectLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.currentVersionKey = currentVersionKey;
        this.currentVersionValue = currentVersionValue;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.arrowIcon = arrowIcon;
        this.bottomBar = bottomBar;
        this.deviceIcon = deviceIcon;
        this.upgradeWarningIcon = upgradeWarningIcon;
        this.upgradeRiskLayout = upgradeRiskLayout;
        this.upgradeProgress = upgradeProgress;
        this.progressUnit = progressUnit;
        this.descText = descText;
        this.packageOutLayout = packageOutLayout;
        this.packageList = packageList;
        this.targetVersionGroup = targetVersionGroup;
        this.targetVersionKey = targetVersionKey;
        this.targetVersionValue = targetVersionValue;
        this.topWarmLayout = topWarmLayout;
        this.deviceNameText = deviceNameText;
        this.hintText = hintText;
        this.versionHint = versionHint;
        this.containerText = containerText;
        this.upgradeMentionText = upgradeMentionText;
        this.packageHint = packageHint;
        this.upgradeRiskText = upgradeRiskText;
        this.selectPackageText = selectPackageText;
        this.tipText = tipText;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.warmTipView = warmTipView;
    }

    /**
     * Returns the last value given to the setter, or null if it was never set; the other getters
     * below behave the same way for their fields.
     */
    @Nullable
    public Boolean getUpgradeEnabled() {
        return mUpgradeEnabled;
    }

    /**
     * setUpgradeEnabled
     *
     * @param upgradeEnabled upgradeEnabled
     */
    public abstract void setUpgradeEnabled(@Nullable Boolean upgradeEnabled);

    @Nullable
    public Boolean getPackageSelectable() {
        return mPackageSelectable;
    }

    /**
     * setPackageSelectable
     *
     * @param packageSelectable packageSelectable
     */
    public abstract void setPackageSelectable(@Nullable Boolean packageSelectable);

    @Nullable
    public UpgradeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * setViewModel
     *
     * @param viewModel viewModel
     */
    public abstract void setViewModel(@Nullable UpgradeViewModel viewModel);

    @Nullable
    public Integer getProgressValue() {
        return mProgressValue;
    }

    /**
     * setProgressValue
     *
     * @param progressValue progressValue
     */
    public abstract void setProgressValue(@Nullable Integer progressValue);

    @Nullable
    public Boolean getUpgradeRunning() {
        return mUpgradeRunning;
    }

    /**
     * setUpgradeRunning
     *
     * @param upgradeRunning upgradeRunning
     */
    public abstract void setUpgradeRunning(@Nullable Boolean upgradeRunning);

    @Nullable
    public Boolean getUpgradeRiskConfirmed() {
        return mUpgradeRiskConfirmed;
    }

    /**
     * setUpgradeRiskConfirmed
     *
     * @param upgradeRiskConfirmed upgradeRiskConfirmed
     */
    public abstract void setUpgradeRiskConfirmed(@Nullable Boolean upgradeRiskConfirmed);

    /**
     * inflate
     *
     * @param inflater inflater
     * @return DeviceUpgradeActivityBinding
     */
    @NonNull
    public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using DataBindingUtil's default component;
        // the caller must add the returned root to a view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @return DeviceUpgradeActivityBinding
     */
    @NonNull
    public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Same as the four-argument overload with the default component filled in; when
        // attachToParent is true, LayoutInflater adds the root to parent during inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @param component component
     * @return DeviceUpgradeActivityBinding
     */
    @Deprecated
    @NonNull
    public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class that the data binding
        // mapper has registered for this layout id; that lookup is what lets the generic result be
        // returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_activity_device_upgrade, parent, attachToParent, component);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param component component
     * @return DeviceUpgradeActivityBinding
     */
    @Deprecated
    @NonNull
    public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root is detached, and
        // LayoutInflater does not build layout params for it from its layout_* attributes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_activity_device_upgrade, null, false, component);
    }

    /**
     * bind
     *
     * @param view view
     * @return DeviceUpgradeActivityBinding
     */
    public static DeviceUpgradeActivityBinding bind(@NonNull View view) {
        // For a view already inflated from upgrade_activity_device_upgrade, for example through
        // setContentView; the default component is supplied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view
     * @param component component
     * @return DeviceUpgradeActivityBinding
     */
    @Deprecated
    public static DeviceUpgradeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding from the view's tag and this layout id, and
        // the cast assumes the mapper returns this class for that layout. A view inflated from
        // another layout will not give back this binding.
        return (DeviceUpgradeActivityBinding) ViewDataBinding.bind(component, view, R.layout.upgrade_activity_device_upgrade);
    }
}
