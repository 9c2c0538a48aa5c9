/*
 * Holds the views of a search screen: a search title bar, a history section, an empty state and a
 * load-more result list. The history section has a title, a delete icon and a flow layout, and the
 * empty state has an icon and tips. No variables are bound. The constructor maps ten views, keeps
 * the root as rootLayout10 and schedules a rebind, which executeBindings ends by clearing the
 * dirty flag.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;

public class SearchHistoryBinding extends SearchWithHistoryBinding {
    // Included layouts
    @Nullable
    public static final IncludedLayouts includes = null;
    // Sparse view indices
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout10;

    public SearchHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass. The empty-state views at 7, 8 and 6 come first,
        // then the history views at 4, 5 and 3. The list at 9, the title bar at 1 and the title
        // text at 2 follow.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.velrotia.app.uikit.views.FlowLayout) bindings[4],
                (androidx.constraintlayout.widget.Group) bindings[5], (android.widget.ImageView) bindings[3],
                (com.velrotia.jalrevia.loadmoreview.DPLoadMoreView) bindings[9], (com.velrotia.jalrevia.titlebar.DPSearchTitleBar) bindings[1],
                (android.widget.TextView) bindings[2]);
        // The root from slot 0 is kept in this class, with its binding tag cleared before
        // setRootTag registers it.
        this.rootLayout10 = (ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewsWithIds.put(R.id.searchTitleBar, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.ivDelete, 3);
        viewsWithIds.put(R.id.historyGroup, 4);
        viewsWithIds.put(R.id.historyViewGroup, 5);
        viewsWithIds.put(R.id.emptyView, 6);
        viewsWithIds.put(R.id.emptyIcon, 7);
        viewsWithIds.put(R.id.emptyTips, 8);
        viewsWithIds.put(R.id.searchResultList, 9);
    }
}
