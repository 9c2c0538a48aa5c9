/*
 * Builds a binding whose root is a CardView and whose second mapped view is a RadioGroup with the
 * id rgContainer. The constructor maps two slots and passes them to CachetTabViewBinding's
 * constructor. It then records itself on the root and schedules a first rebind. A rebind only
 * clears the single dirty bit, since no observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public class RadioCardBindingImpl extends CachetTabViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rgContainer goes into slot 1 and the root into slot 0, which is why the first
        // constructor asks mapBindings for 2 slots.
        sViewsWithIds.put(R.id.rgContainer, 1);
    }

    public long mDirtyFlags = -1L;

    public RadioCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RadioCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the views in those slots. A layout whose root is not a CardView
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            );
        // cardView is the field the parent constructor filled from slot 0.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is all a rebind does, because the binding has no expressions to apply.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
