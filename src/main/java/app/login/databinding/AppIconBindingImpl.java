/*
 * Binds the drawable from an AppInfo's getAppIcon into an ImageView held in a LinearLayout, using
 * the data binding dirty-flag scheme. setAppInfo and invalidateAll record bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits
 * and pushes the icon to the view. No observable fields are watched, so only a new AppInfo or a
 * full invalidation refreshes the icon.
 */
package app.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.CommandCodes;

public class AppIconBindingImpl extends LoginLayoutAppIconLiveBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, guarded by this: 0x1 means appInfo was replaced and 0x2 means a full
     * rebind. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public AppIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has two slots: slot 0 is the container and slot 1 the icon view,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.appIcon.setTag(null);
        this.iconContainer.setTag(null);
        setRootTag(root);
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
        if (CommandCodes.appInfo == variableId) {
            setAppInfo((com.velrotia.app.base.appinfo.AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable com.velrotia.app.base.appinfo.AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CommandCodes.appInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass stay
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.base.appinfo.AppInfo appInfo = mAppInfo;
        android.graphics.drawable.Drawable appInfoAppIcon = null;

        // 0x3 covers both bits, so either a new AppInfo or a full rebind reloads the icon. A null
        // appInfo sets the image to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appInfo != null) {
                    // read appInfo.appIcon
                    appInfoAppIcon = appInfo.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.appIcon, appInfoAppIcon);
        }
    }
}
