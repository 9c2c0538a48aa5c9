/*
 * Binding for a relay control item made of a title text, a switch and a mask view inside a
 * FrameLayout. No variables or expressions exist. The three views are found by id and handed to
 * the base class, and executeBindings only clears the pending flag.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class SwitchItemBindingImpl extends RelayControlItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map the title to slot 1, the switch to slot 2 and the mask to slot 3.
        sViewsWithIds.put(R.id.ir_title_tv, 1);
        sViewsWithIds.put(R.id.ir_switch, 2);
        sViewsWithIds.put(R.id.switch_mask, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the switch first, then the title, then the mask. The slot
        // indexes are therefore listed 2, 1, 3 and must keep that order.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. Setting it makes hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set and ignores the value, since nothing reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply. Clearing the flag under the lock ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
