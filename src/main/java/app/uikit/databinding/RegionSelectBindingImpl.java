/*
 * Concrete binding for the region selection screen that has no variables. It maps the view tree
 * into five slots, passes the button, search view, RecyclerView and letter index bar to the
 * SelectRegionBinding constructor and keeps the LinearLayout root itself. Its dirty flag has a
 * single bit, set by invalidateAll and cleared by executeBindings without touching any view, so
 * after one binding pass hasPendingBindings returns false until the next invalidateAll.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public class RegionSelectBindingImpl extends SelectRegionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // All four child views are found by id; slot 0 is the root, located through its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.region_key_word, 1);
        sViewsWithIds.put(R.id.select_region_recycleView, 2);
        sViewsWithIds.put(R.id.view_region_index_bar, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public RegionSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the id-mapped views at 1 to 4, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RegionSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (com.velrotia.jalrevia.searchview.DPSearchView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.velrotia.app.uikit.views.custom.LetterIndexBar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only it is cleared; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to tell apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
