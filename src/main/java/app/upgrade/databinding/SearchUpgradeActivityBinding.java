/*
 * Holds typed references to the views of search_upgrade_activity: a root ConstraintLayout,
 * emptyView, a search view and a RecyclerView. No bindable variables are declared, so it only
 * gives callers direct view access. The static bind and inflate methods supply DataBindingUtil's
 * default component when none is given and cast the library result to this type. That cast
 * requires the view or layout to be search_upgrade_activity.
 */
package app.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.searchview.DPSearchView;
import com.velrotia.upgrade.R;

public abstract class SearchUpgradeActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View emptyView;



    @NonNull
    public final DPSearchView searchView;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Views arrive by position, and recycleView comes before searchView here, so callers must
     * keep this order.
     */
    public SearchUpgradeActivityBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout rootLayout, View emptyView, RecyclerView recycleView, DPSearchView searchView){
        // localFieldCount is passed through to the base class. The concrete subclass uses 0
        // because nothing is observed.
        super(bindingComponent, rootView, localFieldCount);


        this.rootLayout = rootLayout;

        this.emptyView = emptyView;


        this.searchView = searchView;

        this.recycleView = recycleView;

    }

    public static SearchUpgradeActivityBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchUpgradeActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (SearchUpgradeActivityBinding) bind(component, view, R.layout.search_upgrade_activity);
    }

    @NonNull
    public static SearchUpgradeActivityBinding inflateNoParentDefault(@NonNull LayoutInflater inflater) {
        // Same as inflateNoParent with the default component, so the root comes back detached.
        return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchUpgradeActivityBinding inflateNoParent(@NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        return (SearchUpgradeActivityBinding) inflateInternal(inflater, R.layout.search_upgrade_activity, null, false,
                component);
    }

    @NonNull
    public static SearchUpgradeActivityBinding inflateWithParentDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup viewGroup, boolean z
    ) {
        // z becomes attachToParent. When it is true, the root is added to viewGroup.
        return inflateWithParent(inflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchUpgradeActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent,
        @Nullable Object component
    ) {
        // The cast assumes R.layout.search_upgrade_activity maps to this binding class.
        return (SearchUpgradeActivityBinding) inflateInternal(inflater, R.layout.search_upgrade_activity,
                viewGroup, attachToParent, component);
    }
}
