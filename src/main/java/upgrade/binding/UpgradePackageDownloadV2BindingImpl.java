/*
 * Concrete binding for the second download layout. It locates six views plus the root in one pass,
 * hands them to the parent's fields and keeps a dirty flag. With no variables or observed fields,
 * a rebind only clears that flag.
 */
package upgrade.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.houp.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class UpgradePackageDownloadV2BindingImpl extends UpgradePackageDownloadV2Binding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings. Slot 0 is the root, so these six ids fill
        // slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dpTitleBar, 1);
        sViewsWithIds.put(R.id.rvUpgradePackList, 2);
        sViewsWithIds.put(R.id.btnDownload, 3);
        sViewsWithIds.put(R.id.imageNoData, 4);
        sViewsWithIds.put(R.id.textNoData, 5);
        sViewsWithIds.put(R.id.groupNoData, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public UpgradePackageDownloadV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot in sViewsWithIds; sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UpgradePackageDownloadV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots in sViewsWithIds, e.g. btnDownload from slot 3 and dpTitleBar
        // from slot 1, reordered to match the parent's parameters.
        super(bindingComponent, root, 0
            , (DPButton) bindings[3]
            , (DPTitleBar) bindings[1]
            , (Group) bindings[6]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag, then setRootTag stores this binding on the root view for later
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 records a pending rebind before requestRebind schedules it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing, as the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag completes the rebind, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
