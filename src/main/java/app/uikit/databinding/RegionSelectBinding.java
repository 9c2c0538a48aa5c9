/*
 * Binds a region selection screen with no variables and no bound expressions. Inside a
 * LinearLayout root it holds a search view, a region list, a letter index bar and a next button.
 * The constructor hands slots 4, 1, 2 and 3 to the parent as the button, search view, list and
 * index bar, and keeps the root from slot 0. It then tags the root and schedules a pass that only
 * clears the dirty flag.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;

public class RegionSelectBinding extends SelectRegionBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from ids in this map. Slot 0 is the root found through its layout tag,
        // making the five slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.region_key_word, 1);
        sViewsWithIds.put(R.id.select_region_recycleView, 2);
        sViewsWithIds.put(R.id.view_region_index_bar, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout regionRoot;

    public long mDirtyFlags = -1L;

    /**
     * Binding RegionSelectBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view view
     */
    public RegionSelectBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                               @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
                root, 5, sIncludedLayouts, sViewsWithIds));
    }

    public RegionSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[4],
                (com.velrotia.jalrevia.searchview.DPSearchView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (com.velrotia.app.uikit.views.custom.LetterIndexBar) bindings[3]);
        this.regionRoot = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a layout tag here, so it is the only view whose tag is cleared.
        this.regionRoot.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The int 1 widens to the long 0x1, the single pending-pass bit. Any nonzero value
            // makes hasPendingBindings return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writes, so a value set by invalidateAll on another
        // thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views depend on data, so a pass only resets the flag and ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
