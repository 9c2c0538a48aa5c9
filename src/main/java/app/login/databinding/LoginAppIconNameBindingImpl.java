/*
 * Concrete binding that shows an AppInfo's icon and name in the login logo layout. setAppInfo
 * stores the value, sets dirty bit 0x1 under the lock and requests a rebind. invalidateAll, which
 * the constructor calls, sets bit 0x2. executeBindings takes and clears the flags, then applies
 * both views whenever either bit is set.
 */
package app.login.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.CommandCodes;

import com.velrotia.app.base.appinfo.AppInfo;

/**
 * 登录页面logo子布局
 *
 */
public class LoginAppIconNameBindingImpl extends LoginAppIconNameBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No views are matched by id here, so mapBindings finds all three by their binding tags.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public LoginAppIconNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LoginAppIconNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout root, used as container; slot 1 is the icon and slot 2 the
        // name text.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[2]);
        this.appIcon.setTag(null);
        this.container.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than appInfo, so the caller knows this layout does not
        // use it.
        boolean variableSet = true;
        if (CommandCodes.appInfo == variableId) {
            setAppInfo((AppInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable AppInfo appInfo) {
        this.mAppInfo = appInfo;
        // Locked so the bit is not lost if executeBindings is swapping the flags out at the same
        // time.
        synchronized (this) {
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
        long dirtyFlags;
        // Taking and zeroing the flags together means a setAppInfo that runs during this pass sets
        // its bit on the cleared value and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppInfo appInfo = this.mAppInfo;
        String appInfoAppName = null;
        Drawable appInfoAppIcon = null;
        // 0x3 covers both a new AppInfo and a full invalidation. With a null appInfo both locals
        // stay null, and the icon and text are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (appInfo != null) {
                appInfoAppName = appInfo.getAppName();
                appInfoAppIcon = appInfo.getAppIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.appIcon, appInfoAppIcon);
            TextViewBindingAdapter.setText(this.appName, appInfoAppName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing here: bit 0x2 alone already satisfies the
            // 0x3 checks.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
