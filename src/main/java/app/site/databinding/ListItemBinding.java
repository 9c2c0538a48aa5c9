/*
 * Binding for a list item layout with no variables: the constructor maps four views into slots and
 * hands them to the base class, and a binding pass only clears the dirty flags. Because
 * setVariable accepts any id and nothing is stored, this class only exposes views.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class ListItemBinding extends ConfigurableItemViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 3 of the four-slot bindings array; slot 0 is the root
        // container.
        sViewsWithIds.put(R.id.viewItemTop, 1);
        sViewsWithIds.put(R.id.dpListView, 2);
        sViewsWithIds.put(R.id.viewItemBottom, 3);
    }

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor: list cell (2), root container (0), bottom
        // view (3), top view (1).
        super(bindingComponent, root, 0, (DPGeneralListCell) bindings[2], (LinearLayout) bindings[0], (View) bindings[3],
                (View) bindings[1]);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * The dirty bits are cleared but no view is updated, because no value is bound into this
     * layout.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value; executeBindings reads no variable.
        return true;
    }
}
