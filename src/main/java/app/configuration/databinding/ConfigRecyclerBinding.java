/*
 * Binds a two-view layout, a ConstraintLayout root and one RecyclerView, and applies a fixed
 * background style to the RecyclerView on the binding pass after a full invalidate. The
 * constructor resolves both views through mapBindings, clears the list's tag and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then copies and clears
 * the flags under the lock and styles the list only when that bit was set. In this class only
 * invalidateAll sets the bit, so the style is applied once per invalidateAll.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class ConfigRecyclerBinding extends ConfigRecyclerBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1;

    public ConfigRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ConfigRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.recyclerView.setTag(null);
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
            // Copies and resets the flags in one locked step, so a bit set from another thread
            // while the views are being updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the dp_color_container_background color and the dp_radius_default_l
            // dimension, both read through the RecyclerView's own context and resources, with
            // every remaining argument zero or null.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.recyclerView, androidx.databinding.ViewDataBinding.getColorFromResource(this.recyclerView, R.color.dp_color_container_background), null, this.recyclerView.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
    /*
     * Listeners, observable and values may have changed.
     */
    @Override
    public boolean hasPendingBindings() {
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
