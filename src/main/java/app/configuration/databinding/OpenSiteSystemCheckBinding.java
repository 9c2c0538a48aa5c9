/*
 * Holds the views of the fragment_open_site_system_check layout (title, empty-state text, list and
 * container) together with one bindable OpenSiteCheckViewModel. Inflate and bind overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * name the layout and cast the result. Storing a view model is left to a subclass through
 * setViewData, while getViewData only reads the field.
 */
package app.configuration.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

import app.opensite2.OpenSiteCheckViewModel;

/**
 * 检查项
 */
@SuppressWarnings("NonConstantFieldKeyName")
public abstract class OpenSiteSystemCheckBinding extends ViewDataBinding {

    /**
     * Starts as null; being public, it can be read or written directly as well as through
     * getViewData and setViewData.
     */
    @Bindable
    public OpenSiteCheckViewModel mViewData;
    /**
     * 标题
     */
    @NonNull
    public final TextView titleText;
    /**
     * 无数据展示/错误展示
     */
    @NonNull
    public final TextView emptyText;
    /**
     * recyclerView
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * container
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Receives views that were already located and keeps them in final fields; localFieldCount
     * goes to ViewDataBinding as its count of observed fields.
     */
    public OpenSiteSystemCheckBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
        TextView emptyText, RecyclerView recyclerView, LinearLayout container) {
        // Must come first so the base class is set up before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    /**
     * Inflate layout
     *
     * @param inflater
     * @param container
     * @param attachToParent
     * @param dataBindingComponent
     * @return
     */
    @Deprecated
    @NonNull
    public static OpenSiteSystemCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // Passes the caller's parent and attach flag straight through; with attachToParent false
        // the container only supplies layout parameters.
        return (OpenSiteSystemCheckBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_open_site_system_check, container, attachToParent, dataBindingComponent);
    }

    /**
     * Inflate layout
     *
     * @param inflater
     * @param dataBindingComponent
     * @return
     */
    @Deprecated
    @NonNull
    public static OpenSiteSystemCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // No parent and no attach, so the caller has to add the returned root to a hierarchy.
        return (OpenSiteSystemCheckBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_open_site_system_check, null, false, dataBindingComponent);
    }

    /**
     * bind(view)
     *
     * @param view
     * @return
     */
    public static OpenSiteSystemCheckBinding bind(@NonNull View view) {
        // Supplies the default component and forwards to the deprecated two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind view
     *
     * @param view
     * @param bindingComponent
     * @return
     */
    @Deprecated
    public static OpenSiteSystemCheckBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is of another
        // class.
        return (OpenSiteSystemCheckBinding) bind(bindingComponent, view, R.layout.fragment_open_site_system_check);
    }

    /**
     * inflate
     *
     * @param inflater
     * @return
     */
    @NonNull
    public static OpenSiteSystemCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component version that ends in the parentless inflate above.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater
     * @param container
     * @param attachToParent
     * @return
     */
    @NonNull
    public static OpenSiteSystemCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent) {
        // Default-component version of the four-argument inflate.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by a subclass; since getViewData only reads mViewData, an implementation must
     * store into that field for the getter to see the new value.
     */
    public abstract void setViewData(@Nullable OpenSiteCheckViewModel viewData);

    /**
     * getViewData
     *
     * @return
     */
    @Nullable
    public OpenSiteCheckViewModel getViewData() {
        // Returns the field as is, null until something assigns it.
        return this.mViewData;
    }
}
