/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView, and it declares no
 * layout variables. The two-argument constructor finds both views, passes the RecyclerView to the
 * superclass and marks the binding dirty. After that, the dirty flag only records whether a pass
 * is pending, because executeBindings has nothing to write and just clears it.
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
 *  databinding类
 */
public class BatteryTestListBinding extends FragmentBatteryTestBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The RecyclerView is looked up by id and lands in slot 1 of the bindings array. Slot 0
        // holds the tagged root, so mapBindings is asked for two slots.
        viewsWithIds.put(R.id.rv_battery_test_content, 1);
    }

    public BatteryTestListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts /* includes */,
                viewsWithIds));
    }

    public BatteryTestListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets the single full-refresh bit so a first pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, since no individual variable bits exist here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; no view is written.
            dirtyFlags = 0;
        }
    }
}
