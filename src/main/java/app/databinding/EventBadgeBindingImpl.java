/*
 * Binds the single-view event badge layout: with viewIds null and a slot count of 1, mapBindings
 * fills only slot 0, the root, which becomes eventBadge. Its binding cycle only toggles
 * dirtyFlags, because the class keeps no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hweventbadge.widget.HwEventBadge;

public class EventBadgeBindingImpl extends EventBadgeBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    public long dirtyFlags = -1L;

    public EventBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices: the badge is the layout's root and no other view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public EventBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwEventBadge) bindings[0]);
        // Clears the tag that located the badge during mapping; setRootTag then stores this
        // binding on that same view.
        this.eventBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id; nothing is stored, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, which ends hasPendingBindings returning true.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
