/*
 * Concrete binding for app_icon_name_layout that pushes an AppInfo's icon and name into an
 * ImageView and a TextView. setAppInfo stores the value, raises dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later snapshots and clears those bits
 * under the object lock and, if either bit is set, reads the AppInfo once and writes both views.
 * These methods touch the shared dirty field only inside synchronized blocks.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.CommandCodes;

import com.velrotia.app.base.appinfo.AppInfo;

public class AppIconNameLayoutBindingImpl extends AppIconNameLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public AppIconNameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views, the root and its two children, into the array that the
        // next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppIconNameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2 and schedules the first
        // executeBindings, so the views are filled even if setAppInfo is never called.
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
        // Only the appInfo id is accepted; any other id is ignored and reported by returning
        // false.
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
            // Raising bit 0x1 before requestRebind lets the next executeBindings see the change;
            // for example, right after construction the flags become 0x2 | 0x1 = 0x3.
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
        // Snapshot and clear happen together under the lock, so a setAppInfo that arrives mid-bind
        // raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable appInfoAppIcon = null;
        java.lang.String appInfoAppName = null;
        com.velrotia.app.base.appinfo.AppInfo appInfo = mAppInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null AppInfo leaves both locals null, so the icon and the text are set from
                // null.
                if (appInfo != null) {
                    // read appInfo.appName
                    appInfoAppName = appInfo.getAppName();
                    // read appInfo.appIcon
                    appInfoAppIcon = appInfo.getAppIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, appInfoAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appInfoAppName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
