/*
 * Binds a layout whose tagged root ConstraintLayout holds a FrameLayout with id fragment; that
 * FrameLayout is found by id and handed to the superclass. No variables are bound. setVariable
 * accepts any id without storing it, and executeBindings only clears the single dirty bit. As a
 * result, hasPendingBindings reports true only between construction or invalidateAll and the next
 * binding pass.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class FragmentHostBinding extends UnitedSettingActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.fragment, 1);
    }

    public FragmentHostBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots are used: the tagged root at 0 and the FrameLayout found by id at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public FragmentHostBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every id and stores nothing, because this binding has no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists here, and it means a full rebind is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written, so this pass only ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
