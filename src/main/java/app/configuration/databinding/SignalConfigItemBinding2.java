/*
 * Binds a layout of a ConstraintLayout root and one RecyclerView and styles the root's background
 * once per full invalidate. Both views come from mapBindings with a two-slot array: slot 0 is the
 * root, slot 1 the RecyclerView registered by id in the static block. invalidateAll sets bit 0x1
 * and requests a rebind, and executeBindings copies and clears the flags under the lock before
 * styling when that bit is set; no other method sets it.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class SignalConfigItemBinding2 extends SignalConfigItemBindingBase2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 must stay below the array length of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.cfg_signal_config_item_recycleView, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1;

    public SignalConfigItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SignalConfigItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * executeBindings runs the data binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock keeps a bit set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Styles rootLayout itself rather than the list, passing the
            // dp_color_container_background color and the dp_radius_default_l dimension with every
            // other argument zero or null.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.rootLayout, androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, R.color.dp_color_container_background), null, this.rootLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
    /*
     * Listeners, observable and values may have changed.
     */
    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * Invalidates flag for re-execution on the UI thread.
     * The binding should be re-evaluated on the UI thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /*
     * For observable fields, check if the fields have changed.
     * Only used internally by the generated library.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Accepts any variable id and stores nothing.
        return true;
    }

}
