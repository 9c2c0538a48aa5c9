/*
 * Concrete binding for a tree-node row that has a checkbox, a radio button, a half-check image, a
 * title, a cover view and an arrow. It resolves those views through a bindings array and hands
 * them to TreeNodeItemBinding. It keeps a dirty-flag word guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public class CheckRadioItemBinding extends TreeNodeItemBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps each view id to its slot in the bindings array
    static {
        sViewsWithIds.put(R.id.cbTitle, 1);
        sViewsWithIds.put(R.id.rbTitle, 2);
        sViewsWithIds.put(R.id.ivHalfCheck, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.coverView, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
    }

    /**
     * Nonzero means a rebind is pending. The constructor's call to invalidateAll replaces this
     * initial value with 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    public CheckRadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 are the ids mapped in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CheckRadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. The casts take slots out of order, so the CheckBox
        // comes from slot 1, the cover View from slot 5, the arrow from slot 6, the half-check
        // image from slot 3, the RadioButton from slot 2 and the title from slot 4.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (RadioButton) bindings[2]
            , (AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag after the bindings array has been built from it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view again later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs outside the lock, after the flag has been set, so a concurrent check already sees
        // the pending state.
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and ignores the value, so it stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, so afterwards hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
