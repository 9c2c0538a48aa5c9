/*
 * Binds one device row of an upgrade list to a ConnDeviceInfo, showing its product family and a
 * version line built from a string resource plus the firmware value. setVersionInfo stores the
 * object, sets bit 0x1 and requests a rebind, while invalidateAll sets the full-rebind bit 0x2.
 * executeBindings rewrites both text views whenever either bit is set. The other views are located
 * but never written here.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR2;
import com.velrotia.app.configuration.R;
import data.entity.ConnDeviceInfo;

public class VersionInfoBinding extends DeviceUpgradeItemBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 to 6 come from view ids. Slots 0 to 2 are the root and the two text views found by
     * tag, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.imgIcon, 3);
        sparseIntArray.put(R.id.snTxt, 4);
        sparseIntArray.put(R.id.timerTxt, 5);
        sparseIntArray.put(R.id.uikit_config_pd_line, 6);
    }

    public VersionInfoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public VersionInfoBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // rootLayout is a base-class field filled from slot 0, so this class declares none of its
        // own.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.CheckDeviceUpgradeBinding.setTag(null);
        this.versionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the versionInfo id is accepted; other ids return false.
        boolean variableSet = true;
        if (BR2.versionInfo == variableId) {
            setVersionInfo((ConnDeviceInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVersionInfo(@Nullable ConnDeviceInfo versionInfo) {
        this.versionInfo = versionInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.versionInfo);
        // The bit is set before the request, so the scheduled pass sees it.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnDeviceInfo versionInfo = this.versionInfo;
        String productFamilyView = null;
        String firmwareGetResourcesGetStringCfgVersionVersionInfoFirmware = null;

        // 0x3 joins the variable bit and the full-rebind bit. The row has no other inputs, so any
        // pass with a bit set refreshes both texts.
        if ((dirtyFlags & 0x3L) != 0) {


            // With null info both locals stay null, and the concatenation below then appends the
            // text "null" after the cfg_version string, since Java string concatenation renders
            // null that way.
            if (versionInfo != null) {
                // read versionInfo.productFamily
                productFamilyView = versionInfo.productFamily;
                // read versionInfo.firmware
                firmwareGetResourcesGetStringCfgVersionVersionInfoFirmware = versionInfo.firmware;
            }

            // read (R.string.cfg_version) + (versionInfo.firmware)
            firmwareGetResourcesGetStringCfgVersionVersionInfoFirmware = this.versionView.getResources().getString(R.string.cfg_version) + firmwareGetResourcesGetStringCfgVersionVersionInfoFirmware;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null product family clears this text.
            TextViewBindingAdapter.setText(this.CheckDeviceUpgradeBinding, productFamilyView);
            // For firmware 2.1, the line is the cfg_version string directly followed by 2.1, with
            // no separator added here.
            TextViewBindingAdapter.setText(this.versionView, firmwareGetResourcesGetStringCfgVersionVersionInfoFirmware);
        }
    }
}
