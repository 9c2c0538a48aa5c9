/*
 * Concrete binding that copies a LoginHistoryBean into the login-history item views.
 * setLoginHistory and invalidateAll set bits in dirtyFlags under the object's lock and request a
 * rebind. executeBindings then takes and clears those bits and writes the app icon, app name,
 * user, IP, connection name and label visibility. Bit 1 marks a changed bean and bit 2 a full
 * invalidation. Bits 4 and 8 live only in the local copy and record whether the entry lacks or has
 * its own name. When that name is empty, the shown name falls back to the connect name from the
 * bean's NetConnectedInfo.
 */
package app.login.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import app.login.CommandCodes;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.platform.usermanager.bean.NetConnectedInfo;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class ItemUpsLoginHistoryBindingImpl extends ItemUpsLoginHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array: the
     * guideline goes to slot 8 and the divider to slot 9.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.guide_line, 8);
        viewIdMap.put(R.id.divider, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2. Every
     * read and write happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    public ItemUpsLoginHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root, 1 to 7 are the views with expressions, and 8 and 9 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public ItemUpsLoginHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the layout's tags and viewIdMap: 1 is the icon, 2 app name, 3
        // connect name, 4 user name, 5 IP, 6 login-time label and 7 IP label.
        super(bindingComponent, root, 0, (View) bindings[9], (Guideline) bindings[8], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        appIconView.setTag((Object) null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        ipText.setTag((Object) null);
        loginTimeLabel.setTag((Object) null);
        ipLabel.setTag((Object) null);
        appNameText.setTag((Object) null);
        userNameText.setTag((Object) null);
        connectNameText.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass with bit 2, which also writes the fixed login-time label and
        // stroke width before any bean exists.
        invalidateAll();
    }

    @Override
    public void setLoginHistory(@Nullable LoginHistoryBean loginHistory) {
        // The field is written before the flag is set. executeBindings reads this.loginHistory
        // only after taking the flags, so it sees the new bean.
        this.loginHistory = loginHistory;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(CommandCodes.loginHistory);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            // Copying and clearing under one lock means a concurrent setter either lands in this
            // copy or leaves a fresh bit for the next pass.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }
        LoginHistoryBean loginHistory = this.loginHistory;
        // Mask 3 means a bean change or a full invalidation, and either one refreshes every
        // bean-dependent view. Example: invalidateAll (2) followed by setLoginHistory (1) gives a
        // copy of 3, and the mask yields 3.
        long loginHistoryDirty = dirtyFlagsCopy & 3L;
        boolean hasName = false;
        boolean loginVisibility = false;
        String userName = null;
        String historyName = null;
        String appName = null;
        String ip = null;
        Drawable historyAppIcon = null;
        if (loginHistoryDirty != 0L) {
            String historyAppId = null;

            if (null != loginHistory) {
                loginVisibility = loginHistory.isVisibleLoginInfo();
                historyAppId = loginHistory.getAppId();
                userName = loginHistory.getUser();
                historyName = loginHistory.getName();
                ip = loginHistory.getIp();
            }

            // This also runs when the bean is null, passing a null id. The icon and app name are
            // set only if the lookup returns an AppInfo.
            AppInfo appInfo = AppUtils.getInstance().getAppById(historyAppId);
            // If Kits.isEmptySting reports the name empty, hasName is false and the connect-name
            // fallback below applies.
            hasName = !Kits.isEmptySting(historyName);

            if (appInfo != null) {
                historyAppIcon = appInfo.getAppIcon();
                appName = appInfo.getAppName();
            }

            // the connect name is only read when the history entry has no name
            if (0 != loginHistoryDirty) {
                // Bit 8 means the entry has its own name, bit 4 that it does not. Only the local
                // copy receives these bits, never the dirtyFlags field.
                dirtyFlagsCopy |= hasName ? 8L : 4L;
            }
        }
        String connectName = null;
        // Bit 4 is set only in the branch above, so this read happens only when loginHistoryDirty is non-zero and
        // the entry has no name of its own.
        if ((4L & dirtyFlagsCopy) != 0L) {
            NetConnectedInfo netConnectedInfo = null;
            // read loginHistory.netConnectedInfo
            if (null != loginHistory) {
                netConnectedInfo = loginHistory.getNetConnectedInfo();
            }
            // read loginHistory.netConnectedInfo.connectName
            if (null != netConnectedInfo) {
                connectName = netConnectedInfo.getConnectName();
            }
        }

        // This is the same condition as loginHistoryDirty != 0.
        if ((3L & loginHistoryDirty) != 0L) {
            if (!hasName) {
                // Example: a bean with an empty name whose NetConnectedInfo has connect name
                // Office shows Office. If there is no NetConnectedInfo, the view gets null.
                historyName = connectName;
            }
        }
        if (loginHistoryDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(appIconView, historyAppIcon);
            TextViewBindingAdapter.setText(ipText, ip);
            // The login-time label and the IP label share the single isVisibleLoginInfo flag, so
            // they change visibility together.
            AppBindingAdapter.bindVisibleOrGone(loginTimeLabel, loginVisibility);
            AppBindingAdapter.bindVisibleOrGone(ipLabel, loginVisibility);
            TextViewBindingAdapter.setText(appNameText, appName);
            TextViewBindingAdapter.setText(userNameText, userName);
            TextViewBindingAdapter.setText(connectNameText, historyName);
        }
        // Runs only on a full invalidation (bit 2), not on a bean change alone, because the label
        // text and stroke width do not depend on the bean.
        if ((2L & dirtyFlagsCopy) != 0L) {
            // The label text is the last_login_time string followed by a colon. No time value is
            // bound to this view here.
            TextViewBindingAdapter.setText(loginTimeLabel, loginTimeLabel.getResources().getString(R.string.last_login_time) + ":");
            AppBindingAdapter.bindTextStrokeWidth(appNameText, 1F);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2. The bean views are
            // still refreshed because mask 3 also covers bit 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, meaning this layout has no such variable.
        if (CommandCodes.loginHistory == variableId) {
            // A value that is not a LoginHistoryBean throws ClassCastException. Null passes
            // through and clears the bean.
            setLoginHistory((LoginHistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
}
