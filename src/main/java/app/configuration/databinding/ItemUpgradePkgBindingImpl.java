/*
 * Binds a package row through the dirty-flag cycle of ViewDataBinding. setPackageInfo stores the
 * bean, sets bit 0 and requests a rebind. executeBindings later clears the flags and writes the
 * file name and version name into the text views. invalidateAll runs once from the constructor, so
 * a first pass happens even before any package is set. The flags are only read or written under
 * the instance lock.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 * Binding of item_upgrade_pkg, one package row of the upgrade page: the package's file name and
 * version name from packageInfo. The package bean holds no size or date, so those views stay
 * empty.
 */
public class ItemUpgradePkgBindingImpl extends ItemUpgradePkgBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are the constructor's indexes, and the seven-slot array passed to mapBindings
     * fits index 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.arrow_icon, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.version_text, 4);
        sViewsWithIds.put(R.id.size_text, 5);
        sViewsWithIds.put(R.id.date_text, 6);
    }

    // bit 0: packageInfo changed, bit 1: full rebind
    public long mDirtyFlags = -1;

    public ItemUpgradePkgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemUpgradePkgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (MarqueeText) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void setPackageInfo(@Nullable UpgradePackageInfo packageInfo) {
        this.mPackageInfo = packageInfo;
        synchronized (this) {
            // Example: right after construction the flags are 0x2; this call makes them 0x3, and
            // hasPendingBindings returns true until executeBindings resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked here: any UpgradePackageInfo, or null, is taken as the package
        // info and true is returned, while other types return false.
        if (variable instanceof UpgradePackageInfo || variable == null) {
            setPackageInfo((UpgradePackageInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The bean is read once into a local so both texts come from the same object. A null bean
        // sets both views to null, which a TextView shows as empty.
        UpgradePackageInfo packageInfo = mPackageInfo;
        nameText.setText(packageInfo == null ? null : packageInfo.getFileName());
        versionText.setText(packageInfo == null ? null : packageInfo.getVersionName());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
