/*
 * Concrete binding that writes the bean's file name into the title `TextView`. Pending work is
 * tracked in the `mDirtyFlags` bitmask: 0x1 means the `upgradeInfo` variable changed and 0x2 means
 * a full invalidate. Setters and `invalidateAll` set bits under the object's lock and request a
 * rebind. `executeBindings` later takes and clears the flags atomically and applies the text when
 * either bit is set.
 */
package upgrade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.comp.upgrade.R;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import binding.BR;

public class FileUpgradeItemBindingImpl extends FileUpgradeItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id are stored at these indexes of the bindings array. Index 0 (root) and
        // 1 (title) are found by their binding tags instead, which the constructor clears.
        sViewsWithIds.put(R.id.iv_upgrade_img, 2);
        sViewsWithIds.put(R.id.iv_upgrade_select, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public FileUpgradeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers indexes 0 to 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FileUpgradeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first `executeBindings` pass applies the initial state even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 lies inside the 0x3 mask, so a full pass
                // still covers a pending `upgradeInfo` change.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the `upgradeInfo` variable is known; any other id returns false and changes
        // nothing.
        if (BR.upgradeInfo == variableId) {
            setUpgradeInfo((UpgradeInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpgradeInfo(@Nullable UpgradeInfoBean UpgradeInfo) {
        mUpgradeInfo = UpgradeInfo;
        synchronized(this) {
            // ORed so that it accumulates with flags still pending from earlier calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.upgradeInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called during this pass marks a new pass
            // rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String upgradeInfoD = null;
        com.velrotia.comp.upgrade.bean.UpgradeInfoBean upgradeInfo = mUpgradeInfo;

        // Mask 0x3 covers both bits. A null bean leaves the text null, which clears the title.
        if ((dirtyFlags & 0x3L) != 0) {

                if (upgradeInfo != null) {
                    // read upgradeInfo.getFileName()
                    upgradeInfoD = upgradeInfo.getFileName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, upgradeInfoD);
        }
    }
    /**
     * The all-ones start value is replaced by `invalidateAll` in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
