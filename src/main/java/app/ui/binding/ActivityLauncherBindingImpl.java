/*
 * Concrete binding for activity_launcher that holds the root LinearLayout and has no variables or
 * observed fields. A single dirty flag tracks whether a rebind is pending. Construction and
 * invalidateAll set the flag and request a rebind, and executeBindings only clears it because
 * there is nothing to copy into views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityLauncherBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps one slot from the view tree; with no includes and no ID table, slot 0 is the root
        // layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, INCLUDES, sViewsWithIds));
    }

    public ActivityLauncherBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, 0);
        // Starting at -1 marks everything dirty until invalidateAll below sets 1 and schedules the
        // first binding pass.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag so that this binding can be stored on the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
