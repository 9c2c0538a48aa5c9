/*
 * Holds the views of a download list layout, a RecyclerView, a download button and a file path
 * hint, found by id and passed to the base class. The layout declares no variables or expressions:
 * setVariable accepts any id and executeBindings only clears the dirty flags. The single bit 0x1
 * set by invalidateAll makes hasPendingBindings report true until the next bind.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public class DownloadListBinding extends DownloadListBase  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with the bindings slot that the constructor casts; slot 0 is the root.
        sViewsWithIds.put(R.id.contentRecycleView, 1);
        sViewsWithIds.put(R.id.file_path_hint, 2);
        sViewsWithIds.put(R.id.download, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mRootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public DownloadListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        ,(RecyclerView) bindings[1]
        ,(Button) bindings[3]
        ,(TextView) bindings[2]
        );
        // Only the root tag is cleared here; the three child views are reached through their ids
        // above.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DownloadListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every variable id as set, even though this layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
