/*
 * Gives typed access to the views of the cfg_activity_check_charging layout and to two nullable
 * Boolean layout variables, primary and secondary enabled. Callers get an instance from a static
 * factory, which either inflates that layout, optionally into a parent, or binds a view that was
 * already inflated. The overloads without a component argument pass in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * The two flags are written through the abstract setters and read back through plain getters that
 * return the stored fields.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class CheckChargingBinding extends ViewDataBinding {
    /**
     * Boxed so the variable can be unset: it stays null until setPrimaryEnabled runs, so a caller
     * that unboxes getPrimaryEnabled() straight into a boolean would throw NullPointerException.
     */
    @Bindable
    public Boolean mPrimaryEnabled;
    @Bindable
    public Boolean mSecondaryEnabled;

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView statusText;

    /**
     * Receives views that have already been looked up. super must run first, and each final view
     * field is assigned exactly once, so the references never change after construction.
     */
    public CheckChargingBinding(Object component, View root, int fieldCount, AppCompatButton confirmButton,
        AppCompatButton cancelButton, ImageView statusImage, TextView statusText) {
        super(component, root, fieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.statusImage = statusImage;
        this.statusText = statusText;
    }


    @NonNull
    public static CheckChargingBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params for the
        // inflated tree. With true, the tree is also added to root.
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckChargingBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate overloads that take a component end in inflateInternal with the same layout
        // id, so the layout can be renamed in one place per overload.
        return ViewDataBinding.<CheckChargingBinding>inflateInternal(inflater, R.layout.cfg_activity_check_charging,
            root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckChargingBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with false means the layout's own root-level layout_ attributes have no
        // parent to resolve against until the caller adds the view somewhere.
        return ViewDataBinding.<CheckChargingBinding>inflateInternal(inflater, R.layout.cfg_activity_check_charging,
            null, false, component);
    }

    public static CheckChargingBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckChargingBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated cfg_activity_check_charging tree. The cast narrows
        // the generic ViewDataBinding that bind returns.
        return (CheckChargingBinding)bind(component, view, R.layout.cfg_activity_check_charging);
    }

    @NonNull
    public static CheckChargingBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete binding returned by the factories supplies the body. Assigning
     * mPrimaryEnabled directly does not call it.
     */
    public abstract void setPrimaryEnabled(@Nullable Boolean primaryEnabled);

    @Nullable
    public Boolean getPrimaryEnabled() {
        return mPrimaryEnabled;
    }

    /**
     * Same contract as setPrimaryEnabled. null is accepted and is also the value before the first
     * call.
     */
    public abstract void setSecondaryEnabled(@Nullable Boolean secondaryEnabled);

    @Nullable
    public Boolean getSecondaryEnabled() {
        return mSecondaryEnabled;
    }
}
