/*
 * Gives typed access to the title TextView and the RecyclerView of the
 * site_hm_fragment_acceptance_info_collection layout, plus one bindable
 * AcceptanceCollectionViewModel. Each static factory either inflates that layout or binds a view
 * that was already inflated from it. The factories without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The view model enters through the abstract setItem and is
 * read back from mItem by getItem.
 */
package app.site.databinding;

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

import acceptance.ui.AcceptanceCollectionViewModel;
import com.velrotia.app.site.R;

public abstract class AcceptanceInfoCollectionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView collectionList;
    @NonNull
    public final TextView titleText;
    /**
     * Stays null until assigned, and getItem returns it as is, so callers must handle a null
     * model.
     */
    @Bindable
    public AcceptanceCollectionViewModel mItem;

    /**
     * The constructor takes the title before the list, which is the reverse of the field
     * declaration order.
     */
    public AcceptanceInfoCollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, RecyclerView collectionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.collectionList = collectionList;
    }

    @Deprecated
    @NonNull
    public static AcceptanceInfoCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<AcceptanceInfoCollectionFragmentBinding>inflateInternal(inflater,
                R.layout.site_hm_fragment_acceptance_info_collection, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AcceptanceInfoCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Does the same inflation as the four-argument overload with parent null and
        // attachToParent false. The returned root is detached and has no container to resolve its
        // layout_ attributes against.
        return ViewDataBinding.<AcceptanceInfoCollectionFragmentBinding>inflateInternal(inflater,
                R.layout.site_hm_fragment_acceptance_info_collection, null, false, component);
    }

    public static AcceptanceInfoCollectionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptanceInfoCollectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcceptanceInfoCollectionFragmentBinding) bind(component, view,
                R.layout.site_hm_fragment_acceptance_info_collection);
    }

    @NonNull
    public static AcceptanceInfoCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated two-argument overload, which is where the layout id is
        // supplied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcceptanceInfoCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable AcceptanceCollectionViewModel item);

    @Nullable
    public AcceptanceCollectionViewModel getItem() {
        return mItem;
    }
}
