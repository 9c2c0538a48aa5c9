/*
 * Holds the views of a search screen with a history area from the uikit_search_with_history
 * layout: back and clear icons, a title, a search title bar, a FlowLayout for history entries, a
 * load-more view, an empty-state text and a constraint Group. It declares no bindable variables,
 * so callers drive every view through these fields. The inflate and bind overloads pass this
 * layout resource to ViewDataBinding, with the default component unless one is given.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.FlowLayout;
import com.velrotia.jalrevia.loadmoreview.DPLoadMoreView;
import com.velrotia.jalrevia.titlebar.DPSearchTitleBar;

public abstract class SearchWithHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView searchTitle;
    /**
     * A separate reference from getRoot(), which returns the _root view given to the superclass
     * constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.velrotia.app.uikit.views.FlowLayout historyFlow;
    /**
     * Setting this Group's visibility or elevation applies to every view it references, so those
     * views can be shown or hidden together with one call.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final DPLoadMoreView loadMoreView;
    @NonNull
    public final DPSearchTitleBar searchTitleBar;
    @NonNull
    public final TextView emptyText;

    /**
     * The parameters are stored in the order given (backIcon first, emptyText last), and callers
     * must pass the views in exactly this order.
     */
    public SearchWithHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, AppCompatTextView searchTitle, ConstraintLayout rootLayout, FlowLayout historyFlow, Group contentGroup, ImageView clearIcon, DPLoadMoreView loadMoreView, DPSearchTitleBar searchTitleBar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.searchTitle = searchTitle;
        this.rootLayout = rootLayout;
        this.historyFlow = historyFlow;
        this.contentGroup = contentGroup;
        this.clearIcon = clearIcon;
        this.loadMoreView = loadMoreView;
        this.searchTitleBar = searchTitleBar;
        this.emptyText = emptyText;
    }

    /**
     * Produces a detached view with no parent layout params; the caller attaches it, for example
     * with setContentView.
     */
    @NonNull
    public static SearchWithHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchWithHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchWithHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchWithHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_search_with_history, null, false, component);
    }

    /**
     * When attachToRoot is true, LayoutInflater adds the new layout to root, and getRoot still
     * refers to the inflated layout's root view.
     */
    @Deprecated
    @NonNull
    public static SearchWithHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchWithHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_search_with_history, root, attachToRoot, component);
    }

    /**
     * The view must be the root of uikit_search_with_history, because the binder selects the
     * binding by that layout id.
     */
    public static SearchWithHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchWithHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchWithHistoryBinding)bind(component, view, R.layout.uikit_search_with_history);
    }
}
