/*
 * Exposes the views of the activity_li_battery_find layout: a CircleProgress, status, value, unit,
 * min, max, name, hint and tip text views, and two LinearLayouts. It also carries three bindable
 * variables: a ProgressInfo, a nullable Boolean loading flag and an AntiJitterHelper over views.
 * Inflate overloads without a component fall through to the deprecated inflateWithComponent
 * variants with DataBindingUtil.getDefaultComponent(); those call ViewDataBinding.inflateInternal
 * and cast. bind wraps an existing view the same way. The setters are abstract, so a subclass
 * decides how each variable reaches the views, while the getters return the public fields
 * directly.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.views.CircleProgress;

public abstract class ActivityLiBatteryFindBinding extends ViewDataBinding {

    @Bindable
    public ProgressInfo progressInfo;

    /**
     * A boxed Boolean, so besides true and false it can be null, which is also its value before
     * any assignment.
     */
    @Bindable
    public Boolean loading;

    @Bindable
    public AntiJitterHelper<View> antiJitterHelper;

    @NonNull
    public final CircleProgress progressView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout valueLayout;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView tipText;

    /**
     * Each view is assigned by position. Nine parameters share the TextView type, so a caller
     * passing two of them in the wrong order would still compile and silently bind the wrong
     * views.
     */
    public ActivityLiBatteryFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleProgress progressView, TextView statusText, LinearLayout statusLayout, TextView valueText,
            LinearLayout valueLayout, TextView unitText, TextView minText, TextView maxText, TextView nameText,
            TextView hintText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.valueText = valueText;
        this.valueLayout = valueLayout;
        this.unitText = unitText;
        this.minText = minText;
        this.maxText = maxText;
        this.nameText = nameText;
        this.hintText = hintText;
        this.tipText = tipText;
    }

    @NonNull
    public static ActivityLiBatteryFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent; the caller attaches getRoot() itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiBatteryFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiBatteryFindBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root becomes the parent of the new tree. The cast throws
        // ClassCastException if the binding built for this layout is another type.
        return (ActivityLiBatteryFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_li_battery_find, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLiBatteryFindBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityLiBatteryFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_li_battery_find, null, false, component);
    }

    public static ActivityLiBatteryFindBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiBatteryFindBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout rather than creating a new one.
        return (ActivityLiBatteryFindBinding) ViewDataBinding.bind(component, view, R.layout.activity_li_battery_find);
    }

    public abstract void setProgressInfo(@Nullable ProgressInfo progressInfo);

    @Nullable
    public ProgressInfo getProgressInfo() {
        // Returns the field as last assigned; it is null until set.
        return this.progressInfo;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        // May return null, so unboxing the result into a boolean without a check throws
        // NullPointerException.
        return this.loading;
    }

    public abstract void setAntiJitterHelper(@Nullable AntiJitterHelper<View> antiJitterHelper);

    @Nullable
    public AntiJitterHelper<View> getAntiJitterHelper() {
        // Returns the field as last assigned; it is null until set.
        return this.antiJitterHelper;
    }
}
