/*
 * Holds typed references to the title text and item list of the
 * fragment_acceptance_info_collection layout, plus an AcceptanceCollectionViewModel for that
 * layout's bindings. A caller gets an instance from an inflate overload, which expands the layout,
 * or from bind, which wraps a view already expanded from it. The short overloads supply
 * DataBindingUtil's default component and forward to the component-taking forms. Once created,
 * setAcceptanceInfo supplies the model and getAcceptanceInfo reads it back from the shared public
 * field.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

import acceptance.ui.AcceptanceCollectionViewModel;

public abstract class AcceptanceInfoCollectionBinding extends ViewDataBinding {
    /**
     * Only getAcceptanceInfo reads this field. Assigning it directly skips the abstract setter, so
     * whatever the subclass does on a model change would not run.
     */
    @Bindable
    public AcceptanceCollectionViewModel acceptanceInfo;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive positionally, with titleText before itemList even though the fields are
     * declared the other way round. Callers must follow this signature's order.
     */
    public AcceptanceInfoCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemList = itemList;
    }

    @NonNull
    public static AcceptanceInfoCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcceptanceInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcceptanceInfoCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight to inflation. When attachToRoot is true, the new
        // view is added to root. When root is null, no parent layout parameters apply.
        return ViewDataBinding.<AcceptanceInfoCollectionBinding>inflateInternal(inflater, R.layout.fragment_acceptance_info_collection, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AcceptanceInfoCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false. The caller must
        // add the returned binding's root view to a parent itself.
        return ViewDataBinding.<AcceptanceInfoCollectionBinding>inflateInternal(inflater, R.layout.fragment_acceptance_info_collection, null, false, component);
    }

    public static AcceptanceInfoCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptanceInfoCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this same layout resource, and the library's result is cast to
        // this type.
        return (AcceptanceInfoCollectionBinding)bind(component, view, R.layout.fragment_acceptance_info_collection);
    }

    @Nullable
    public AcceptanceCollectionViewModel getAcceptanceInfo() {
        return this.acceptanceInfo;
    }

    /**
     * Abstract, so the concrete subclass decides how the model is stored and applied to the views.
     */
    public abstract void setAcceptanceInfo(@Nullable AcceptanceCollectionViewModel acceptanceInfo);
}
