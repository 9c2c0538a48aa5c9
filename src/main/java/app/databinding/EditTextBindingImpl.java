/*
 * Builds the edit text binding from an eight-slot array in which slots 2 to 4 hold the bindings of
 * the three included layouts inside editContainer. Those nested bindings are registered as
 * contained bindings and tracked as local fields 0 to 2. A change that one of them reports sets
 * its own dirty bit and makes this binding pending. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to all three includes, which keeps the
 * parent and its includes in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

import ids.BR;

public class EditTextBindingImpl extends EditTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root is at 0, editContainer at 1, the three includes at 2 to 4, and the
        // id-mapped views at 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 holds includes tagged dp_edit_text_left,
        // dp_edit_text_middle and dp_edit_text_right. Their bindings go to slots 2, 3 and 4 and
        // are inflated from the matching layout ids.
        sIncludes.setIncludes(1, 
            new String[] {"dp_edit_text_left", "dp_edit_text_middle", "dp_edit_text_right"},
            new int[] {2, 3, 4},
            new int[] {com.velrotia.jalrevia.R.layout.dp_edit_text_left,
                com.velrotia.jalrevia.R.layout.dp_edit_text_middle,
                com.velrotia.jalrevia.R.layout.dp_edit_text_right});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftView, 5);
        sViewsWithIds.put(R.id.rightView, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes from the middle, right and left includes, and 0x8 marks a
     * full invalidation. The starting value of -1 sets all of them.
     */
    public long mDirtyFlags = -1L;

    public EditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public EditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, one per include, and it matches ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (EditTextLeftBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (EditTextMiddleBinding) bindings[3]
            , (EditTextRightBinding) bindings[4]
            , (android.view.View) bindings[6]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            );
        // Makes the include a child of this binding, so a rebind that the include requests is
        // routed through this binding.
        setContainedBinding(this.leftInclude);
        this.editContainer.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.middleInclude);
        setContainedBinding(this.rightInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any include bits with 0x8 alone, because each include is invalidated
                // directly below.
                mDirtyFlags = 8L;
        }
        leftInclude.invalidateAll();
        middleInclude.invalidateAll();
        rightInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding with no dirty bits of its own is still pending while any include is pending.
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        if (middleInclude.hasPendingBindings()) {
            return true;
        }
        if (rightInclude.hasPendingBindings()) {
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
        leftInclude.setLifecycleOwner(lifecycleOwner);
        middleInclude.setLifecycleOwner(lifecycleOwner);
        rightInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the middle include, 1 the right and 2 the left, matching
        // dirty bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeMiddleInclude((EditTextMiddleBinding) object, fieldId);
            case 1 :
                return onChangeRightInclude((EditTextRightBinding) object, fieldId);
            case 2 :
                return onChangeLeftInclude((EditTextLeftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMiddleInclude(EditTextMiddleBinding middleInclude, int fieldId) {
        // Only BR._all, meaning every property changed, dirties this binding. Any other field id
        // returns false and causes no rebind. Example: after invalidateAll the flags are 8, and
        // this step makes them 8 | 1 = 9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRightInclude(EditTextRightBinding rightInclude, int fieldId) {
        // Example: flags of 8 become 8 | 2 = 10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLeftInclude(EditTextLeftBinding leftInclude, int fieldId) {
        // Example: flags of 8 become 8 | 4 = 12.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then each include runs its pending bindings. No view of
            // this layout is written directly.
            mDirtyFlags = 0;
        }
        executeBindingsOn(leftInclude);
        executeBindingsOn(middleInclude);
        executeBindingsOn(rightInclude);
    }
}
