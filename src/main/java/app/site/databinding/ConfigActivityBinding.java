/*
 * Concrete binding for the configuration activity layout, which holds a title bar and a fragment
 * container inside a root ConstraintLayout. The static block maps the two view ids to binding
 * slots 1 and 2, and the constructor hands those views to the super class while keeping slot 0 as
 * rootLayout. There are no variables or observable fields, so executeBindings only clears the
 * dirty flag set by invalidateAll.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class ConfigActivityBinding extends ActivityConfigBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Static initializer runs before any constructor, so mapBindings always sees the filled id
        // map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The numbers are slot indexes in the array mapBindings returns; slot 0 is reserved for
        // the root view.
        sparseIntArray.put(R.id.site_hm_activity_config_titleBar, 1);
        sViewsWithIds.put(R.id.site_hm_activity_config_fragment, 2);
    }

    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConfigActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots: root, title bar and fragment container.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public ConfigActivityBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 (fragment container) is passed before slot 1 (title bar) because that is the
        // super constructor's parameter order.
        super(component, root, 0, (FrameLayout) bindings[2], (DPTitleBar) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists here, meaning a full refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything, so a caller cannot tell from the result
        // whether the layout declares that variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flag is the whole pass and makes
            // hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
