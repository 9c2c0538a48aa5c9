/*
 * Binds the layout behind DialogBackgroundActiveOptimizeBinding, which has views but no variables
 * or expressions. The static table maps three ids to slots 1 to 3 of the four-slot array filled by
 * mapBindings, and slot 0 is the root ConstraintLayout. The constructor passes the slots to the
 * parent in the order 3, 2, 1. Dirty flags only schedule and clear passes, since executeBindings
 * writes nothing to the views.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.uikit.R;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;

public class CheckItemBindingImpl extends DialogBackgroundActiveOptimizeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views matched by id are keyed here with their index in the bindings array; R.id.checkbox
        // lands at index 3, which the constructor casts to DPCheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public CheckItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPCheckBox) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the three id-mapped views are not touched.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there are no variables to track.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id but stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // This layout has no bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
