/*
 * Binds a layout whose root is a ConstraintLayout holding one text view found by its id. The
 * constructor maps both views into a two-slot array, hands the text view to the superclass and
 * keeps the root itself. With no variables to bind, the dirty flag only records whether a rebind
 * is pending, and executeBindings just clears it.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public class DownloadingMetaDataBinding extends ActivityMetaDataPackageDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array receives the view with this id; slot 0 is left for the root.
    sViewsWithIds.put(R.id.tv_downloading_meta_data_file, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public DownloadingMetaDataBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count 2 sizes the array: root at index 0, text view at index 1.
        this(component, root, mapBindings(component, root, 2 , sIncludes, sViewsWithIds));
    }

    public DownloadingMetaDataBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind; hasPendingBindings reads it under the same
            // lock.
            mDirtyFlags = 1L;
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
        // Accepts every id and ignores the value, since the layout binds nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
