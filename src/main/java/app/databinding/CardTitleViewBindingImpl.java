package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BR;
import com.velrotia.jalrevia.R;

public class CardTitleViewBindingImpl extends CardTitleViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 4 sizes the include table to the binding array. setIncludes(0, ...) says the include
        // sits under the root, at slot 0. The dp_general_list_cell_right layout goes into binding
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"dp_general_list_cell_right"}
            , new int[] {1}
            , new int[] {R.layout.dp_general_list_cell_right});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids get fixed slots: ivTitle takes 2 and tvTitle takes 3. These match
        // the casts in the second constructor.
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a change in the included cell and bit 0x2 a full invalidation. The value -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public CardTitleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed local field, id 0, which onFieldChange maps to the
        // included cell.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (GeneralListCellRightBinding) bindings[1]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included cell to this binding as its container, so the cell's rebind requests
        // are routed through this binding.
        setContainedBinding(this.generalListCell);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass also rebinds the included cell.
        generalListCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included cell counts as pending here, because executeBindings runs
        // it.
        if (generalListCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        generalListCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the included cell. Any other id falls through and reports no change.
                return onChangeGeneralCell((GeneralListCellRightBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGeneralCell(GeneralListCellRightBinding GeneralCell, int fieldId) {
        // Only a notice covering every property (BR._all) marks this binding dirty. A notice for a
        // single property returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs. An invalidation that
            // arrives during the child pass therefore stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(generalListCell);
    }
}
