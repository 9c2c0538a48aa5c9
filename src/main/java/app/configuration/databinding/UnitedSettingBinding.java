/*
 * Binds a layout made of a ConstraintLayout root, found by its tag, and one RecyclerView, found by
 * its id. There are no variables or observed fields. invalidateAll marks one dirty bit and
 * requests a rebind, and executeBindings only clears it, so hasPendingBindings is true only
 * between those two calls.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public class UnitedSettingBinding extends UnitedSettingBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The RecyclerView takes slot 1; slot 0 is the root.
        sparseIntArray.put(R.id.uikit_united_v2_setting_recycleView, 1);
    }

    public UnitedSettingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Two slots are needed: one for the root and one for the RecyclerView.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public UnitedSettingBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Zero observed fields are passed, so no registration slots exist for onFieldChange to
        // report.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every notification is ignored, because nothing is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
