/*
 * Gives typed access to the title view of the overview section item layout and carries one
 * bindable GenericSection. The constructor receives a DPContentTitleView that is already resolved.
 * setSection is abstract, so a subclass decides how the section's data reaches the title, and
 * getSection only reads the stored field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with site_hm_item_overview_section. The two bind overloads wrap
 * a view that already exists, and DataBindingUtil's default component fills in whenever none is
 * given.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.jalrevia.list.DPContentTitleView;

public abstract class OverviewSectionBinding extends ViewDataBinding {

    @NonNull
    public final DPContentTitleView titleView;

    /**
     * Stays null until a subclass assigns it from setSection.
     */
    @Bindable
    public GenericSection section;



    /**
     * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields it
     * can track.
     */
    public OverviewSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, DPContentTitleView titleView) {

        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;

    }

    @Nullable

    public GenericSection getSection() {

        return section;

    }

    /**
     * Nothing here writes to titleView, so refreshing the views belongs to the implementation.
     */
    public abstract void setSection(@Nullable GenericSection section);



    @NonNull

    public static OverviewSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static OverviewSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root) {

        return inflate(layoutInflater, container, root, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static OverviewSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {

        // The root is returned unattached because the parent is null and attach is false.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_overview_section, null, false, component);

    }



    @Deprecated

    @NonNull

    public static OverviewSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root, @Nullable Object component) {

        // With root true the view is added to container, so container must be non-null in that
        // case.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_overview_section, container, root, component);

    }

    public static OverviewSectionBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }



    @Deprecated

    public static OverviewSectionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        // The layout id chooses the binding, so the view must come from
        // site_hm_item_overview_section.
        return (OverviewSectionBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.site_hm_item_overview_section);

    }

}
