/*
 * Holds a root ConstraintLayout and a RecyclerView, with no bound values. The one-argument
 * constructor maps two slots, passes the recycler view to the superclass, keeps the root, clears
 * its binding tag and marks the binding dirty. executeBindings only clears that mark, so any list
 * content has to be supplied by code that uses the recycler view.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * BindingImpl
 */
public class TrustCertificateListBinding extends TrustCertificateBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The list view takes slot 1 through its id, and the tagged root fills slot 0.
        viewIdMap.put(R.id.trust_certificate_list, 1);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TrustCertificateListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
    }

    public TrustCertificateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit is the only state, because no variable exists to set any other bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all this pass does, so hasPendingBindings turns false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }

    }
}
