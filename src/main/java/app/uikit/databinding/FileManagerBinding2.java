/*
 * Binding for the file manager layout, which has no variables and no observable fields.
 * mapBindings fills an array with the root at index 0 and the views for the four mapped ids at 1
 * to 4, and only the root is kept, as rootLayout. A single dirty bit tracks whether the initial
 * binding pass is still pending: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.uikit.R;

/**
 * Binding of file_manager: the path bar, its title and divider, and the file list, which
 * FileManagerActivity finds by id.
 */
public class FileManagerBinding2 extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.path_list, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.file_list, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public FileManagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the array that mapBindings fills: the root plus the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FileManagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears rootLayout's tag; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the clear in executeBindings from interleaving when they
        // run on different threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returning false tells the caller that no variable with this id was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so a pass just clears the pending bit, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
