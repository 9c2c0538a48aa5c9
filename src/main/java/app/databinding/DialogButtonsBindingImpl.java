/*
 * Concrete binding for a dialog button layout made of two LinearLayouts, each holding three
 * included dp_button_container layouts, plus divider and spacer views. Construction maps 13 views
 * and nested bindings into an array, passes them to the CombineButtonBinding fields, registers the
 * six nested bindings as contained, and marks everything dirty. This binding drives the six child
 * bindings: invalidation, pending-binding checks, the lifecycle owner and execution are all passed
 * on to each of them. mDirtyFlags holds one bit per child, 0x1 to 0x20 for local fields 0 to 5,
 * plus 0x40 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.jalrevia.R;

import app.binding.DataBinding;

public class DialogButtonsBindingImpl extends CombineButtonBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x20 mark a changed child and 0x40 a full rebind; the constructor's
     * invalidateAll overwrites the initial -1.
     */
    public long mDirtyFlags = -1;

    /**
     * Outermost FrameLayout from slot 0; it is kept here because the super call takes no argument
     * for that slot.
     */
    @NonNull
    public final android.widget.FrameLayout mRootLayout;

    static {
        // Thirteen slots: 0 is the root, 1 and 2 are the two LinearLayouts, 3 to 8 are the six
        // included bindings, and 9 to 12 are the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 contains three dp_button_container includes, whose bindings fill
        // slots 3, 4 and 5 in that order.
        sIncludes.setIncludes(1, new String[]{"dp_button_container", "dp_button_container", "dp_button_container"}, new int[]{3, 4, 5}, new int[]{R.layout.dp_button_container, R.layout.dp_button_container, R.layout.dp_button_container});
        // The view in slot 2 holds the other three includes, which fill slots 6, 7 and 8.
        sIncludes.setIncludes(2, new String[]{"dp_button_container", "dp_button_container", "dp_button_container"}, new int[]{6, 7, 8}, new int[]{R.layout.dp_button_container, R.layout.dp_button_container, R.layout.dp_button_container});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag get the fixed slots 9 to 12.
        sViewsWithIds.put(R.id.lineOne, 9);
        sViewsWithIds.put(R.id.lineTwo, 10);
        sViewsWithIds.put(R.id.verticalSpaceOne, 11);
        sViewsWithIds.put(R.id.verticalSpaceTwo, 12);
    }

    /**
     * constructor
     *
     * @param bindingComponent DataBindingComponent
     * @param root root
     */
    public DialogButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 matches the slot count declared in sIncludes, so every index used below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one per nested button binding. Slots are passed out of
        // numeric order (3, 5, 4 and then 6, 8, 7), so the superclass parameter order, not the
        // slot number, decides which field each included binding fills.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (ButtonContainerBinding) bindings[3]
            , (ButtonContainerBinding) bindings[5]
            , (ButtonContainerBinding) bindings[4]
            , (View) bindings[9]
            , (View) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (ButtonContainerBinding) bindings[6]
            , (ButtonContainerBinding) bindings[8]
            , (ButtonContainerBinding) bindings[7]
            , (View) bindings[11]
            , (View) bindings[12]
        );
        // Clears the tag of the first LinearLayout now that a field holds it.
        buttonGroup.setTag(null);
        // Registers each nested binding as contained in this one, so that its rebind requests are
        // routed through this binding.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        setContainedBinding(this.thirdButton);
        // Assigned only after super returns, since the superclass has no parameter for the root
        // FrameLayout.
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.bottomGroup.setTag(null);
        setContainedBinding(this.fourthButton);
        setContainedBinding(this.fifthButton);
        setContainedBinding(this.sixthButton);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches all six nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any child bits set earlier are replaced by the single
            // full-rebind bit 0x40.
            this.mDirtyFlags = 0x40L;
        }
        // Each nested binding is invalidated as well, so a full rebind also reaches the views
        // inside the included layouts.
        firstButton.invalidateAll();
        thirdButton.invalidateAll();
        secondButton.invalidateAll();
        fourthButton.invalidateAll();
        sixthButton.invalidateAll();
        fifthButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are read under the lock; the children are asked
            // afterwards, outside it.
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as one child reports pending work: with flags at 0 here but
        // fifthButton still dirty, the result is true.
        if(this.firstButton.hasPendingBindings()) {
            return true;
        }
        if(this.thirdButton.hasPendingBindings()) {
            return true;
        }
        if(this.secondButton.hasPendingBindings()) {
            return true;
        }
        if(this.fourthButton.hasPendingBindings()) {
            return true;
        }
        if(this.sixthButton.hasPendingBindings()) {
            return true;
        }
        if(this.fifthButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every nested binding so that they all use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.fourthButton.setLifecycleOwner(lifecycleOwner);
        this.sixthButton.setLifecycleOwner(lifecycleOwner);
        this.fifthButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 first, 1 second, 2 third, 3 fourth, 4 fifth, 5 sixth.
        // Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstButtonChanged((ButtonContainerBinding) object, fieldId);
            case 1 :
                return onSecondButtonChanged((ButtonContainerBinding) object, fieldId);
            case 2 :
                return onThirdButtonChanged((ButtonContainerBinding) object, fieldId);
            case 3 :
                return onFourthButtonChanged((ButtonContainerBinding) object, fieldId);
            case 4 :
                return onFifthButtonChanged((ButtonContainerBinding) object, fieldId);
            case 5 :
                return onSixthButtonChanged((ButtonContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstButtonChanged(ButtonContainerBinding localButtonView, int fieldId) {
        // Only DataBinding.CODE_0 counts as a change; any other field id leaves the flags alone
        // and returns false. For example, CODE_0 for local field 0 turns flags 0 into 0x1.
        if (fieldId == DataBinding.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 1 with bit 0x2; the third to sixth handlers use 0x4, 0x8, 0x10
     * and 0x20.
     */
    public final boolean onSecondButtonChanged(ButtonContainerBinding localButtonView, int fieldId) {
        if (fieldId == DataBinding.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdButtonChanged(ButtonContainerBinding localButtonView, int fieldId) {
        if (fieldId == DataBinding.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFourthButtonChanged(ButtonContainerBinding localButtonView, int fieldId) {
        if (fieldId == DataBinding.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFifthButtonChanged(ButtonContainerBinding localButtonView, int fieldId) {
        if (fieldId == DataBinding.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSixthButtonChanged(ButtonContainerBinding localButtonView, int fieldId) {
        if (fieldId == DataBinding.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the children run, so a change reported during the pass ORs in a
        // fresh bit that survives until the next pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Each nested binding runs its own pending bindings, in the same first, third, second,
        // fourth, sixth, fifth order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.thirdButton);
        executeBindingsOn(this.secondButton);
        executeBindingsOn(this.fourthButton);
        executeBindingsOn(this.sixthButton);
        executeBindingsOn(this.fifthButton);
    }

}
