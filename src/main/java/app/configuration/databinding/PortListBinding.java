/*
 * Binds an activity layout whose ConstraintLayout root holds a RecyclerView subclass, with no
 * bound variables. The constructor maps two slots, passes the RecyclerView in slot 1 to the
 * superclass, keeps the root and clears its tag, then calls invalidateAll so that a rebind is
 * requested. executeBindings only resets the dirty flags, so hasPendingBindings is true only
 * between those two calls.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class PortListBinding extends CoOmActivityPortListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rvPort is located by ID into slot 1, and the root takes slot 0 through its tag.
        sViewsWithIds.put(R.id.rvPort, 1);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to the single bit 1.
     */
    public long mDirtyFlags = -1L;

    public PortListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PortListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.velrotia.app.uikit.views.RightSlideMenuRecyclerView) bindings[1]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
