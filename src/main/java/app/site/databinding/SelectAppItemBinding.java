/*
 * Holds the DPCardBaseCell and DPGeneralListCell of an app-selection list item, along with static
 * factories that inflate the site_hm_select_app_item layout or bind an existing root view of it.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that does the work through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * This class has no bindable variables of its own.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * site_hm_select_app_item
 */
public abstract class SelectAppItemBinding extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell cardCell;

    @NonNull
    public final DPGeneralListCell listCell;

    public SelectAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DPCardBaseCell cardCell, DPGeneralListCell listCell) {
        // _localFieldCount goes to ViewDataBinding and sets how many observable fields it can
        // register. The two views are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCell = cardCell;
        this.listCell = listCell;
    }

    @Deprecated
    @NonNull
    public static SelectAppItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller places the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_select_app_item, null, false,
                component);
    }

    public static SelectAppItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectAppItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build, and the cast needs that
        // binding to be a SelectAppItemBinding.
        return (SelectAppItemBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_select_app_item);
    }

    @NonNull
    public static SelectAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_select_app_item, root, attachToRoot,
                component);
    }
}
