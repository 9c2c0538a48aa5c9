/*
 * Declares the binding type for the site_hm_open_site_date_time_set layout and exposes its list
 * cells, confirm button, title view and inner root as final fields. A single bindable variable,
 * mDateTime, holds an OpenSiteGuideViewModel. Its setter is left to a subclass, while getDateTime
 * reads the field directly. The static inflate and bind overloads route through ViewDataBinding
 * with this layout's ID and pass DataBindingUtil's default component unless a component is given.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import app.viewmodel.OpenSiteGuideViewModel;

public abstract class OpenSiteDateTimeSetBinding extends ViewDataBinding {

    @NonNull
    public final DPGeneralListCell dateCell;

    @NonNull
    public final DPGeneralListCell timeCell;

    @NonNull
    public final DPGeneralListCell timeZoneCell;

    @NonNull
    public final DPGeneralListCell ntpCell;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DPButton confirmButton;

    @NonNull
    public final DPGeneralListCell dstCell;

    @NonNull
    public final DPContentTitleView titleView;

    @NonNull
    public final DPGeneralListCell summaryCell;

    /**
     * Starts as null, so getDateTime returns null until a value has been assigned.
     */
    @Bindable
    public OpenSiteGuideViewModel mDateTime;

    public OpenSiteDateTimeSetBinding(Object _bindingComponent, View _root, int _localFieldCount, DPGeneralListCell dateCell, DPGeneralListCell timeCell, DPGeneralListCell timeZoneCell, DPGeneralListCell ntpCell, ConstraintLayout root, DPButton confirmButton, DPGeneralListCell dstCell, DPContentTitleView titleView, DPGeneralListCell summaryCell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateCell = dateCell;
        this.timeCell = timeCell;
        this.timeZoneCell = timeZoneCell;
        this.ntpCell = ntpCell;
        this.root = root;
        this.confirmButton = confirmButton;
        this.dstCell = dstCell;
        this.titleView = titleView;
        this.summaryCell = summaryCell;
    }

    /**
     * Abstract here so callers can set the view model through this base type; the concrete binding
     * supplies the body.
     */
    public abstract void setDateTime(@Nullable OpenSiteGuideViewModel dateTime);

    @Nullable
    public OpenSiteGuideViewModel getDateTime() {
        return mDateTime;
    }

    @NonNull
    public static OpenSiteDateTimeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach choice through unchanged, adding only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OpenSiteDateTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OpenSiteDateTimeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the no-parent variant below, and both use the same
        // layout ID as bind.
        return ViewDataBinding.<OpenSiteDateTimeSetBinding>inflateInternal(inflater, R.layout.site_hm_open_site_date_time_set, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OpenSiteDateTimeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OpenSiteDateTimeSetBinding>inflateInternal(inflater, R.layout.site_hm_open_site_date_time_set, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static OpenSiteDateTimeSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OpenSiteDateTimeSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (OpenSiteDateTimeSetBinding)bind(component, view, R.layout.site_hm_open_site_date_time_set);
    }
}
