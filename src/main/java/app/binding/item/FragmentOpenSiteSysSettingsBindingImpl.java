/*
 * Concrete binding for the settings-or-config fragment layout, with a ConstraintLayout root kept
 * in rootLayout. The first constructor runs mapBindings into a four-slot array, with the root at 0
 * and three id-registered views at 1 to 3. The second constructor casts those slots into the
 * base-class fields and marks the binding dirty. With no variables or observed fields, the binding
 * cycle only moves mDirtyFlags between set and cleared under the instance lock.
 */
package app.binding.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.common.R;

public class FragmentOpenSiteSysSettingsBindingImpl extends FragmentOpenSiteSysSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The slot numbers fix where each view lands in the bindings array: the refresh container
        // at 1, the list (id rv) at 2 and the text (id content_tv) at 3.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
    }

    public FragmentOpenSiteSysSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentOpenSiteSysSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots go 3, 2, 1: content_tv
        // becomes contentText, rv becomes recyclerView and swipe_refresh_layout becomes
        // swipeRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links the root view back to
        // this binding.
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, though the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending state; no view property is computed from a variable here, so nothing
        // else runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
