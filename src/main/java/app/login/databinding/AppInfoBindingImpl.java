/*
 * Binds an AppInfo to an item layout that shows an icon and a name, extending
 * ItemSelectAppBinding. Two dirty flags drive the work: setAppInfo sets 0x1, invalidateAll sets
 * 0x2, and executeBindings reads and clears both under the lock before touching views. Either flag
 * refreshes the icon and name from the current AppInfo. The fixed text stroke width of 1 is
 * applied only when 0x2 is set, that is, on full invalidation. setVariable lets generic code set
 * the AppInfo by its CommandCodes id.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.CommandCodes;

public class AppInfoBindingImpl extends ItemSelectAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public AppInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0, the icon at 1 and the name at 2, as the second
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags on the bound views are cleared once they are mapped, and setRootTag ties the root
        // to this binding.
        this.appIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the stroke width is applied and icon and name are written,
        // as nulls, even before any AppInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here; executeBindings still refreshes icon and name because its
                // 0x3 mask covers both flags.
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
        // Any other id leaves the binding unchanged and returns false.
        if (CommandCodes.appInfo == variableId) {
            setAppInfo((com.velrotia.app.base.appinfo.AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable com.velrotia.app.base.appinfo.AppInfo appInfo) {
        // The field is written before the flag, so the pending rebind reads the new value.
        this.appInfo = appInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the appInfo property are told at once, while the views themselves update
        // later through requestRebind.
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
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setAppInfo arriving after
            // this point sets its flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appInfoAppName = null;
        android.graphics.drawable.Drawable appInfoAppIcon = null;
        com.velrotia.app.base.appinfo.AppInfo appInfo = this.appInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null AppInfo leaves both values null, so the icon drawable and the name text
                // are cleared rather than left stale.
                if (appInfo != null) {
                    // read appInfo.appName
                    appInfoAppName = appInfo.getAppName();
                    // read appInfo.appIcon
                    appInfoAppIcon = appInfo.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.appIcon, appInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appInfoAppName);
        }
        // Example: after setAppInfo alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the stroke
        // width is not reapplied; after invalidateAll it is 0x2 and it is.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.appName, 1f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfo
        flag 1 (0x2L): null
    */
}
