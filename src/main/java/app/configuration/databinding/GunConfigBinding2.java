/*
 * Binds a layout with no variables whose tagged root ConstraintLayout contains a tip view, a
 * refresh view and a recycler view. Each of these is located by id and passed to the superclass.
 * The dirty flag only records that a rebind was requested: invalidateAll sets it, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPNormalTipView;

public class GunConfigBinding2 extends CustomGunParamActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        // These ids fill slots 1 to 3. The superclass receives them in the order tip view,
        // recycler view (slot 3), refresh view (slot 2), which differs from the slot order.
        sViewsWithIds.put(R.id.gun_config_tips, 1);
        sViewsWithIds.put(R.id.refreshView, 2);
        sViewsWithIds.put(R.id.recycler_view_gun_number, 3);
    }

    public GunConfigBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public GunConfigBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (DPNormalTipView) objArr[1], (RecyclerView) objArr[3], (DPRefreshView) objArr[2]);
        // invalidateAll replaces this with 1 at the end of the constructor.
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
        // Every variable id is accepted and ignored, because nothing in this layout is bound.
        return true;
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which reads the same field under
        // the same lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
