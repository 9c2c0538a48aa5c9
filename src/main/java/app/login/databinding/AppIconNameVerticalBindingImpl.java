/*
 * Concrete binding for the vertical layout that shows an AppInfo's icon in icon and, in name, the
 * charge_sn_colon string followed by the app name. setAppInfo stores the value, raises dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the bits under the object lock and, when either bit is set, rebuilds the label and writes
 * both views. The dirty field is read and written only inside synchronized blocks in these
 * methods.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.CommandCodes;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

public class AppIconNameVerticalBindingImpl extends AppIconNameVerticalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public AppIconNameVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views, the root, the icon and the name, which the next
        // constructor passes to the base class at indexes 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppIconNameVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with 0x2 and schedules a first bind, so both
        // views are filled before any AppInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the appInfo id is handled; any other id returns false and changes nothing.
        if (CommandCodes.appInfo == variableId) {
            setAppInfo((AppInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            // Raising bit 0x1 before requestRebind makes the next pass rebuild the label; set on a
            // fresh binding, the flags read 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CommandCodes.appInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the field in one locked step means an update during the
        // pass sets a new bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable appInfoAppIcon = null;
        java.lang.String appInfoAppName = null;
        com.velrotia.app.base.appinfo.AppInfo appInfo = mAppInfo;
        java.lang.String stringFormatStringAppInfoSnAppName = null;

        // The label is built here from the name view's Resources, so it is recomputed on every
        // pass that has bit 0x1 or 0x2 set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null AppInfo the icon is set from null, and the name part of the label
                // comes from a null local.
                if (appInfo != null) {
                    // read appInfo.appName
                    appInfoAppName = appInfo.getAppName();
                    // read appInfo.appIcon
                    appInfoAppIcon = appInfo.getAppIcon();
                }


                // read @string/charge_sn_colon + appInfo.appName
                stringFormatStringAppInfoSnAppName = name.getResources().getString(R.string.charge_sn_colon) + appInfoAppName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, appInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stringFormatStringAppInfoSnAppName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
