/*
 * Gives typed access to six views of the site_hm_fragment_li_battery_cell layout: a refresh view,
 * three text views, a RecyclerView and a content container. The class is abstract. Its inflate and
 * bind methods ask the data binding library for the binding of that layout, and the concrete
 * instance the library returns fills the fields through this constructor. The non-deprecated
 * overloads just add DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Binding for the site_hm_fragment_li_battery_cell layout.
 */
public abstract class LiBatteryCellBinding extends ViewDataBinding {
    @NonNull
    public final DPRefreshView refreshView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Views are passed by position. Three of them share the TextView type, so swapping titleText,
     * subtitleText and emptyText would still compile but bind the wrong views.
     */
    public LiBatteryCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DPRefreshView refreshView, TextView titleText, TextView subtitleText, TextView emptyText,
            RecyclerView listView, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshView = refreshView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.listView = listView;
        this.contentLayout = contentLayout;
    }

    /**
     * If root is given with attachToRoot false, root only shapes the new view's layout parameters.
     */
    @NonNull
    public static LiBatteryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the views with no parent, so the root gets no layout parameters from a container and
     * the caller must attach it.
     */
    @NonNull
    public static LiBatteryCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was already inflated from site_hm_fragment_li_battery_cell instead of
     * creating a new one.
     */
    public static LiBatteryCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed only here and in the other deprecated overloads, and every other
     * overload reaches inflateInternal or bind through them.
     */
    @Deprecated
    @NonNull
    public static LiBatteryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiBatteryCellBinding>inflateInternal(inflater, R.layout.site_hm_fragment_li_battery_cell, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiBatteryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LiBatteryCellBinding>inflateInternal(inflater, R.layout.site_hm_fragment_li_battery_cell, null, false, component);
    }

    /**
     * The cast relies on the view having been inflated from site_hm_fragment_li_battery_cell.
     */
    @Deprecated
    public static LiBatteryCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (LiBatteryCellBinding)bind(component, view, R.layout.site_hm_fragment_li_battery_cell);
    }
}
