/*
 * Binds an activity layout that is a LinearLayout around a RecyclerView, with no bound variables,
 * so its binding pass does nothing but clear the dirty flags. The constructors map the tree into
 * two slots, hand the RecyclerView to the superclass and keep the root LinearLayout. They then
 * invalidate, so that a first pass is scheduled.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class OpenSiteListBinding extends ActivityOpenSiteHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView is slot 1, found by ID. Slot 0 is the root, found by its tag, which
        // gives the two slots requested from mapBindings.
        sViewsWithIds.put(R.id.open_site_RecycleView, 1);
    }

    @NonNull
    public final LinearLayout linearLayout;

    public long mDirtyFlags = -1L;

    public OpenSiteListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public OpenSiteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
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
