/*
 * Binds the uikit_bottom_filter_panel layout: two constraint layouts, a close icon, a frame for
 * content, a title text and confirm and reset buttons, plus one bindable visibility value. The
 * static inflate and bind methods pass the layout id to the data binding runtime and cast the
 * returned binding; the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate. setVisible is abstract, so the concrete
 * binding made by the runtime decides how the value is applied, while getVisible just returns the
 * stored field. The view fields are final and assigned once, in constructor order.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class FilterPanelBinding extends ViewDataBinding {

    /**
     * Null until a value is set, so getVisible can return null as well as true or false.
     */
    @Bindable
    public Boolean mVisible;

    @NonNull
    public final ConstraintLayout panelRoot;
    @NonNull
    public final ConstraintLayout filterContainer;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatButton resetButton;

    /**
     * The argument order must match the order in which the concrete binding passes the mapped
     * views, because each one is cast to the type of its slot.
     */
    public FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout panelRoot
            , ConstraintLayout filterContainer
            , ImageView closeIcon
            , FrameLayout contentFrame
            , AppCompatButton confirmButton
            , TextView titleText
            , AppCompatButton resetButton
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelRoot = panelRoot;
        this.filterContainer = filterContainer;
        this.closeIcon = closeIcon;
        this.contentFrame = contentFrame;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.resetButton = resetButton;
    }

    /**
     * Abstract: the runtime-created subclass is the one that stores the value in mVisible and
     * schedules the view update.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }


    @Deprecated
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the returned root has no parent
        // layout params yet.
        return (FilterPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_bottom_filter_panel, null, false, component);
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, which DataBindingUtil returns as previously set
        // and which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FilterPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_bottom_filter_panel,
                parent, attachToParent, component);
    }

    public static FilterPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the panel's own layout id, so view is expected to be the root of that panel layout.
        return (FilterPanelBinding) bind(component, view, R.layout.uikit_bottom_filter_panel);
    }
}
