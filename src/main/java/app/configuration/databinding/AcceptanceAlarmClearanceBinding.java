package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import acceptance.ui.AcceptanceCollectionViewModel;
import com.velrotia.app.configuration.R;

/**
 * AcceptanceAlarmClearanceBinding
 *
 */
@SuppressWarnings("NonConstantFieldKeyName")
public abstract class AcceptanceAlarmClearanceBinding extends ViewDataBinding {
    /**
     * The only view exposed as a field. It is set once in the constructor.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nullable. getViewData returns null until setViewData has stored a model.
     */
    @Bindable
    public AcceptanceCollectionViewModel mViewData;

    /**
     * AcceptanceAlarmClearanceBinding
     *
     * @param localFieldCount int
     * @param recyclerView list
     */
    public AcceptanceAlarmClearanceBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView) {
        // super must run first. recyclerView is then assigned the single view argument.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static AcceptanceAlarmClearanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent,
        @Nullable Object dataBindingComponent) {
        // The cast relies on fragment_acceptance_alarm_clearance producing this binding class.
        // Otherwise ClassCastException is thrown at runtime.
        return (AcceptanceAlarmClearanceBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_acceptance_alarm_clearance, container, attachToParent, dataBindingComponent);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param dataBindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    @NonNull
    public static AcceptanceAlarmClearanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Inflates detached. A fragment returning this root from onCreateView must not attach it
        // itself.
        return (AcceptanceAlarmClearanceBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_acceptance_alarm_clearance, null, false, dataBindingComponent);
    }

    /**
     *  Bind view
     *
     * @param view The view
     *
     * @return The binding
     */
    public static AcceptanceAlarmClearanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *  Bind view
     *
     * @param view The view
     * @param bindingComponent binding component
     *
     * @return The binding
     */
    @Deprecated
    public static AcceptanceAlarmClearanceBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // view must be the root inflated from fragment_acceptance_alarm_clearance.
        return (AcceptanceAlarmClearanceBinding) bind(bindingComponent, view, R.layout.fragment_acceptance_alarm_clearance);
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     *
     * @return The binding
     */
    @NonNull
    public static AcceptanceAlarmClearanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which may be null, and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout
     *
     * @param inflater inflater
     * @param container parent view
     * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent} parameter.
     *
     * @return The binding
     */
    @NonNull
    public static AcceptanceAlarmClearanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * get viewData
     *
     * @return AcceptanceCollectionViewModel
     */
    @Nullable
    public AcceptanceCollectionViewModel getViewData() {
        return this.mViewData;
    }

    /**
     * set viewData
     *
     * @param viewData AcceptanceCollectionViewModel
     */
    public abstract void setViewData(@Nullable AcceptanceCollectionViewModel viewData);
}
