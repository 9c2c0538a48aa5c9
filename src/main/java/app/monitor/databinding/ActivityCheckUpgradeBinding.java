/*
 * Holds typed references to the views of the pm_activity_check_upgrade layout: two buttons, a
 * status image, a content layout, and title and version text. It also holds a bindable handler
 * variable of type PmCheckUpgradeViewModel. Every static inflate or bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass must supply setHandler and the actual view updates.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.functions.PmCheckUpgradeViewModel;
import com.velrotia.app.monitor.R;

public abstract class ActivityCheckUpgradeBinding extends ViewDataBinding {

    @Bindable
    public PmCheckUpgradeViewModel handler;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final Button confirmButton;

    /**
     * Only stores the view references the subclass hands in. _localFieldCount tells the base class
     * how many observable fields the subclass will track.
     */
    public ActivityCheckUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, ImageView statusImage, LinearLayout contentLayout, TextView titleText,
            TextView versionText, Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.statusImage = statusImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.versionText = versionText;
        this.confirmButton = confirmButton;
    }

    @Deprecated
    @NonNull
    public static ActivityCheckUpgradeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree. The cast throws ClassCastException if the binding made for this
        // layout is of another type.
        return (ActivityCheckUpgradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pm_activity_check_upgrade, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCheckUpgradeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return (ActivityCheckUpgradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pm_activity_check_upgrade, null, false, component);
    }

    public static ActivityCheckUpgradeBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckUpgradeBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one; the same cast rule
        // applies.
        return (ActivityCheckUpgradeBinding) ViewDataBinding.bind(component, view, R.layout.pm_activity_check_upgrade);
    }

    @NonNull
    public static ActivityCheckUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(@Nullable PmCheckUpgradeViewModel handler);

    @Nullable
    public PmCheckUpgradeViewModel getHandler() {
        // Returns the field as last assigned; it stays null until a value is set.
        return this.handler;
    }

    @NonNull
    public static ActivityCheckUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
