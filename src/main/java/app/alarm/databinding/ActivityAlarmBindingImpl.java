/*
 * Concrete binding for the activity_alarm layout, which binds no data and maps only its root
 * ConstraintLayout. Construction maps the single view slot, clears the root's tag, tags the root
 * with this binding and marks everything dirty. executeBindings then only clears the dirty bits,
 * because it has nothing to write to the views.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAlarmBindingImpl extends ActivityAlarmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root for one binding slot; with no included layouts and no id map, only the root
        // is found, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    public ActivityAlarmBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit; hasPendingBindings stays true until executeBindings
            // resets it.
            mDirtyFlags = 0x1L;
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
        // Stores nothing for any id and reports every id as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
