/*
 * Concrete binding for down_upgrade_activity that locates six views by id plus the root and passes
 * them to the parent by position. With no variables, its dirty flag only records that a rebind is
 * pending, and executeBindings just clears it.
 */
package app.upgrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.velrotia.upgrade.R;

public class DownUpgradeActivityBindingImpl extends DownUpgradeActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dp_baseCell, 2);
        sViewsWithIds.put(R.id.device_type, 3);
        sViewsWithIds.put(R.id.current_version, 4);
        sViewsWithIds.put(R.id.tag_version, 5);
        sViewsWithIds.put(R.id.recycleView, 6);
    }

    public long mDirtyFlags;

    public DownUpgradeActivityBindingImpl(DataBindingComponent input, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[4] (current_version) is cellFirst and
        // bindings[3] (device_type) is cellSecond.
        super(input, root, 0, (ConstraintLayout) bindings[0], (DPGeneralListCell) bindings[4], (DPGeneralListCell) bindings[3], (DPCardBaseCell) bindings[2], (RecyclerView) bindings[6], (DPGeneralListCell) bindings[5], (DPTitleBar) bindings[1]);

        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public DownUpgradeActivityBindingImpl(@Nullable DataBindingComponent input, @NonNull View root) {
        // Seven slots: the root plus the six ids listed above.
        this(input, root, ViewDataBinding.mapBindings(input, root, 7, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {

        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for any id and keeps nothing, since no variable is declared for this
        // layout.
        return true;
    }
}
