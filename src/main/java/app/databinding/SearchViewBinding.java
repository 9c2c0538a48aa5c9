/*
 * Gives typed access to the search layout, whose only bound view is a search view. Instances come
 * from inflating dp_search_view or from binding an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind. The overloads without a component argument supply
 * DataBindingUtil's default one. The subclass passes the located view to the constructor, which
 * stores it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

public abstract class SearchViewBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass located.
     */
    @NonNull
    public final HwSearchView searchView;

    /**
     * constructor
     *
     * @param _bindingComponent DataBindingComponent
     * @param _root root
     * @param _localFieldCount _localFieldCount
     * @param searchView HwSearchView
     */
    public SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HwSearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and returns a root with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent) {
        // Fills in the default component for the four-argument overload.
        return inflateIntoGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the root is added to group or only takes its layout
        // parameters.
        return ViewDataBinding.<SearchViewBinding>inflateInternal(
            inflater, R.layout.dp_search_view, group, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false mean the root is created detached and without parent layout
        // parameters.
        return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.dp_search_view,
            null, false, bindingComponent);
    }

    public static SearchViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from dp_search_view, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchViewBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from the layout whose id is passed here.
        return (SearchViewBinding) bind(bindingComponent, view, R.layout.dp_search_view);
    }
}
