/*
 * Concrete binding for the station upgrade item. `mDirtyFlags` uses 0x1 for `upgradeInfo`, 0x2 for
 * `checked` and 0x4 for a full invalidate. `executeBindings` takes and clears the flags under the
 * lock, then runs only the view updates whose mask overlaps them. 0x5 covers title text and
 * checkbox state, 0x6 covers the visibility pair, and 0x4 alone covers the container background.
 * For example, `setChecked(true)` sets only 0x2, so only visibility is recomputed and the title
 * stays as it was.
 */
package upgrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.comp.upgrade.R;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import binding.BR;

public class StationUpgradeItemBindingImpl extends StationUpgradeItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at index 4. Indexes 0 to 3 (container as root, title,
        // `imgSelect`, `checkBox`) are found by their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.iv_upgrade_img, 4);
    }

    public StationUpgradeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StationUpgradeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.imgSelect.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 appears in all three masks. After construction or an explicit
                // `invalidateAll`, every update runs, including the one-time container styling.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are handled; any other id returns false and changes nothing.
        if (BR.upgradeInfo == variableId) {
            setUpgradeInfo((UpgradeInfoBean) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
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
            // ORed so that a change set while another is pending still triggers its own updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.upgradeInfo);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        mChecked = Checked;
        synchronized(this) {
            // Bit 0x2 affects only the visibility block in `executeBindings`.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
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
            // Clearing inside the lock means a setter called during this pass schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean methodUpgradeInfoNIsEnable = false;
        java.lang.String upgradeInfoD = null;
        boolean checkedSafeUnboxChecked = false;
        boolean checkedSafeUnboxCheckedNot = false;
        com.velrotia.comp.upgrade.bean.UpgradeInfoBean upgradeInfo = mUpgradeInfo;
        java.lang.Boolean checked = mChecked;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean, both values keep their defaults: false and null text.
                if (upgradeInfo != null) {
                    // read upgradeInfo.isChecked()
                    methodUpgradeInfoNIsEnable = upgradeInfo.isChecked();
                    // read upgradeInfo.getFileName()
                    upgradeInfoD = upgradeInfo.getFileName();
                }
        }
        // A null `checked` unboxes to false. Example: null gives false for `checkBox` and true for
        // `imgSelect`.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read checked
                    checkedSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);

                        // read !checked
                        checkedSafeUnboxCheckedNot = !checkedSafeUnboxChecked;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // `checkBox` and `imgSelect` always receive opposite values, so the adapter gets true
            // for exactly one of the two.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.checkBox, checkedSafeUnboxChecked);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.imgSelect, checkedSafeUnboxCheckedNot);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The box's checked state comes from upgradeInfo.isChecked(). The checked variable controls
            // only visibility.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, methodUpgradeInfoNIsEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, upgradeInfoD);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, so the background color and corner radius are read
            // from resources and applied at construction or after `invalidateAll`, not on variable
            // changes.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.container, getColorFromResource(this.container, R.color.dp_color_container_background), null, this.container.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
        }
    }
    /**
     * Replaced by `invalidateAll` in the constructor before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
