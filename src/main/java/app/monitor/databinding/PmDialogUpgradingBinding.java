/*
 * Binds the pm_dialog_upgrading layout, which shows upgrade progress through a status text, a
 * ProgressBar and a percentage text. Title, cancel and confirm texts and the divider, Guideline
 * and Space are plain view fields. The single bindable value is a PmCheckUpgradeViewModel.
 * PmDialogUpgradingBindingImpl implements setUpgradeViewModel and observes the model's upgrade
 * progress LiveData, so the progress views follow that data once a model is set. Inflate and bind
 * overloads create the binding from the layout or attach it to an existing view, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.functions.PmCheckUpgradeViewModel;

import com.velrotia.app.monitor.R;

/**
 * pm 升级中弹窗
 */
public abstract class PmDialogUpgradingBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public PmCheckUpgradeViewModel mUpgradeViewModel;

    /**
     * The subclass fills these from its binding slots: cancelText 8, confirmText 9, divider 6,
     * guideLine 7, progressBar 3, percentText 2, space 4, titleText 5. It passes 1 as
     * _localFieldCount for the single observed LiveData.
     */
    public PmDialogUpgradingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelText, TextView confirmText, View divider, Guideline guideLine, ProgressBar progressBar,
        TextView percentText, Space space, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.divider = divider;
        this.guideLine = guideLine;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.space = space;
        this.titleText = titleText;
    }

    public abstract void setUpgradeViewModel(@Nullable PmCheckUpgradeViewModel upgradeViewModel);

    @Nullable
    public PmCheckUpgradeViewModel getUpgradeViewModel() {
        // Returns the last model set, or null before any; reading it has no effect on the views.
        return this.mUpgradeViewModel;
    }

    @NonNull
    public static PmDialogUpgradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passing attachToRoot true adds the root to the given parent at once; false only uses the
        // parent for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PmDialogUpgradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PmDialogUpgradingBinding>inflateInternal(inflater, R.layout.pm_dialog_upgrading, root,
            attachToRoot, component);
    }

    @NonNull
    public static PmDialogUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PmDialogUpgradingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PmDialogUpgradingBinding>inflateInternal(inflater, R.layout.pm_dialog_upgrading, null,
            false, component);
    }

    public static PmDialogUpgradingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PmDialogUpgradingBinding bind(@NonNull View view, @Nullable Object component) {
        return (PmDialogUpgradingBinding) bind(component, view, R.layout.pm_dialog_upgrading);
    }

}
