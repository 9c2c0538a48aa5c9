/*
 * Concrete binding for the input-dialog layout, which declares no variables, so binding only wires
 * up views and tracks a dirty flag. Construction runs mapBindings over a four-slot array. The root
 * goes in slot 0, and the title, tips and input views go in slots 1 to 3 as set in sViewsWithIds.
 * The second constructor then casts those slots into the base-class fields. The dirty flag is set
 * by invalidateAll, cleared by executeBindings and read by hasPendingBindings, all under the
 * instance lock.
 */
package app.binding.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.common.R;

public class DialogInputBindingImpl extends DialogInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.dialog_input_title, 1);
        sViewsWithIds.put(R.id.dialog_input_tips, 2);
        sViewsWithIds.put(R.id.dialog_input_normal, 3);
    }

    public DialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root plus the three ids registered in the static block;
        // raising a slot number there means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: slot 3 (dialog_input_normal) becomes
        // inputNormal, slot 2 becomes tips and slot 1 becomes title. Swapping tips and title fails
        // with a ClassCastException, because their classes differ.
        super(bindingComponent, root, 0
            , (com.velrotia.jalrevia.edittext.DPEditText) bindings[3]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[2]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones value from the field initializer, leaving 0x1 as the single
            // pending marker until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
