/*
 * Declares typed fields for the select-app screen's views and two bindable Integer values, along
 * with factory methods that inflate or bind activity_select_app. The views are supplied once
 * through the constructor. The two values are written by subclass setters and read back by plain
 * getters. Every factory overload ends in ViewDataBinding with the layout id and casts the result
 * to this type.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public abstract class SelectAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final RecyclerView appList;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyText;

    /**
     * Boxed, so it can be null; the getter returns it as stored, and unboxing a null throws
     * NullPointerException.
     */
    @Bindable
    public Integer mSelectedIndex;
    @Bindable
    public Integer mSelectedAppId;

    /**
     * Views are stored under the parameter of the same name, so a subclass must pass them in this
     * order.
     */
    public SelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView backIcon, ImageView searchIcon, NestedScrollView contentScroll,
                               RecyclerView appList, RecyclerView recentList, TextView titleText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.contentScroll = contentScroll;
        this.appList = appList;
        this.recentList = recentList;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    /**
     * The subclass decides how a new value is stored and reflected in the views; the getters read
     * only the fields.
     */
    public abstract void setSelectedIndex(@Nullable Integer value);

    public abstract void setSelectedAppId(@Nullable Integer value);

    @Nullable
    public Integer getSelectedIndex() {
        return mSelectedIndex;
    }

    @Nullable
    public Integer getSelectedAppId() {
        return mSelectedAppId;
    }

    @NonNull
    public static SelectAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and, through the overload below, no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for activity_select_app is not
        // a SelectAppBinding.
        return (SelectAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_app, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SelectAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_app, null, false, component);
    }

    /**
     * For a view already inflated from activity_select_app, using the default component.
     */
    public static SelectAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectAppBinding) bind(component, view, R.layout.activity_select_app);
    }
}
