/*
 * Binds a layout with a description text and a check button to two variables, checkState and
 * description. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the instance lock and pushes only the
 * changed values into the views. Bit 0x1 tracks checkState, 0x2 tracks description and 0x4 marks a
 * full refresh, which the constructor requests through invalidateAll.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.BR;
import com.velrotia.app.configuration.R;

public class CheckDesBinding extends CheckDesBase  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads this view back from slot 3 of the bindings array; slot 0 is the
        // root and slots 1 and 2 hold the bound views.
        sViewsWithIds.put(R.id.tv_check_des, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    // variables
    public long mDirtyFlags = -1L;
    // VariableSet  checkState, description

    public CheckDesBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        ,(TextView) bindings[3]
        ,(TextView) bindings[1]
        ,(Button) bindings[2]
        );
        // Clears the tags of the root and the bound views after mapping; setRootTag then links the
        // root view to this binding.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.descriptionView.setTag(null);
        this.checkButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CheckDesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the highest slot, 3, plus one; the mapped array then goes to the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x4, and both masks in executeBindings (0x6 and 0x5) include it,
                // so the next bind refreshes both the text and the button state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.checkState == variableId) {
            setCheckState((Integer) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckState(@Nullable Integer CheckState) {
        this.checkState = CheckState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velrotia.app.configuration.BR.checkState);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velrotia.app.configuration.BR.description);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // bind sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer checkState = this.checkState;
        java.lang.String description = this.description;
        boolean javaLangStringCheckStateEnable = false;

        // Mask 0x6 covers a description change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // Mask 0x5 covers a checkState change (0x1) or a full refresh. safeUnbox turns null into
        // 0, so null, 0 or 2 enable the button and only 1 disables it.
        if ((dirtyFlags & 0x5L) != 0) {
            // the button is enabled unless the check state is 1
                javaLangStringCheckStateEnable = androidx.databinding.ViewDataBinding.safeUnbox(checkState) != 1;
            }
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkButton.setEnabled(javaLangStringCheckStateEnable);
        }
    }
}
