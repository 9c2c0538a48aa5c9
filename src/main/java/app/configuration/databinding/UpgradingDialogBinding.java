/*
 * Declares the typed binding for the upgrading dialog layout. It exposes the title, message,
 * progress bar, percent, status and detail views along with layout helpers, plus one bindable
 * UpgradeViewModel. A concrete subclass implements setItem and maps the view model onto those
 * views. The static factories inflate the dialog layout or bind a view that is already inflated.
 * The overloads without a component supply the library's default component and forward to the ones
 * that take one.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import app.viewmodel.UpgradeViewModel;

public abstract class UpgradingDialogBinding extends ViewDataBinding {
    /**
     * Read back by getItem; it is null until a view model has been assigned.
     */
    @Bindable
    public UpgradeViewModel mItem;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline;
    /**
     * Also passed in separately from the root view that the base class holds.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView percentView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final AppCompatTextView detailView;

    /**
     * The ten views must come in this order: title, message, divider, guideline, root, progress
     * bar, percent, spacer, status, detail. Several share the TextView type, so a swap would
     * compile but show text in the wrong view.
     */
    public UpgradingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView messageView, View divider, Guideline guideline,
        ConstraintLayout rootLayout, ProgressBar progressBar, TextView percentView, Space spacer,
        TextView statusView, AppCompatTextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.divider = divider;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.percentView = percentView;
        this.spacer = spacer;
        this.statusView = statusView;
        this.detailView = detailView;
    }

    public abstract void setItem(@Nullable UpgradeViewModel item);

    @Nullable
    public UpgradeViewModel getItem() {
        return mItem;
    }

    @NonNull
    @Deprecated
    public static UpgradingDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the dialog content to root; false only uses root to build layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upgrading, root,
            attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static UpgradingDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the content is returned detached, ready to be set on a dialog.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upgrading, null, false, component);
    }

    /**
     * This one-argument bind overloads the inherited static bind, and the two differ only in
     * arity.
     */
    public static UpgradingDialogBinding bind(@NonNull View view) {
        // The default component is typed as an Object parameter, so this call resolves to the
        // two-argument bind below rather than itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpgradingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Three arguments reach the inherited ViewDataBinding.bind, tied to the upgrading dialog
        // layout id.
        return bind(component, view, R.layout.dialog_upgrading);
    }

    @NonNull
    public static UpgradingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component, routed through inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradingDialogBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards the parent and attach flag unchanged.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
