/*
 * Concrete binding for the download layout. It finds the layout's views in one pass, fills the
 * parent's fields with them and keeps a dirty flag for pending rebinds. The layout has no
 * variables or observed fields, so executeBindings only clears that flag.
 */
package upgrade.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.houp.R;

public class UpgradePackageDownloadBindingImpl extends UpgradePackageDownloadBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the nine ids take slots 1 to 9 and the array holds 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftView, 1);
        sViewsWithIds.put(R.id.cbAllSelect, 2);
        sViewsWithIds.put(R.id.coverView, 3);
        sViewsWithIds.put(R.id.rvUpgradePackList, 4);
        sViewsWithIds.put(R.id.groupPackageData, 5);
        sViewsWithIds.put(R.id.btnDownload, 6);
        sViewsWithIds.put(R.id.imageNoData, 7);
        sViewsWithIds.put(R.id.textNoData, 8);
        sViewsWithIds.put(R.id.groupNoData, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public UpgradePackageDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must be one more than the highest slot in sViewsWithIds. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UpgradePackageDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds: btnDownload, for example, sits in
        // slot 6 but is the first view argument to the parent.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (AppCompatCheckBox) bindings[2]
            , (View) bindings[3]
            , (Group) bindings[9]
            , (Group) bindings[5]
            , (ImageView) bindings[7]
            , (View) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so a later
        // bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks that a rebind is pending; requestRebind then schedules
                // executeBindings.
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

    /**
     * Returns true for any variable id without storing anything, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, because no view value depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
