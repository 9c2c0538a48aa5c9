/*
 * Binds a layout whose ConstraintLayout root holds a LinearLayout, two text views, an image view
 * and a button, with no bound variables. The constructor maps six slots, hands all of them to the
 * superclass, clears the root's tag and invalidates. executeBindings does nothing beyond resetting
 * the dirty flags, so hasPendingBindings is true only from construction or invalidateAll until
 * that pass runs.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class WlanItemBinding extends FragmentWifiConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views fill slots 1 to 5 by ID, and the root takes slot 0 through its tag,
        // matching the six slots passed to mapBindings.
        sViewsWithIds.put(R.id.leftWlanName, 1);
        sViewsWithIds.put(R.id.wifiName, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.iconRight, 4);
        sViewsWithIds.put(R.id.connectBt, 5);
    }

    public long mDirtyFlags = -1L;

    public WlanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.velrotia.jalrevia.button.DPButton) bindings[5], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.rootLayout.setTag(null);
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
            // Bit 1 is the only flag this binding uses.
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
