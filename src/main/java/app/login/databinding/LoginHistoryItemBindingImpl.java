/*
 * Fills a login-history row from a LoginHistoryBean. The bean's app id is looked up through
 * AppUtils for an icon and an app name, its date is formatted by DateUtils, and its user, IP and
 * network info are copied into text views. Three Group views are shown or hidden from the user
 * name and the connect type. setVariable and setLoginHistory store the bean and set dirty bit 1,
 * and invalidateAll sets bit 2. executeBindings takes and clears the flags under the object lock,
 * rebuilds every dynamic value when either bit is set, and rewrites the fixed labels only for bit
 * 2.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.platform.usermanager.bean.NetConnectedInfo;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class LoginHistoryItemBindingImpl extends LoginHistoryItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group groupAppName;

    @NonNull
    public final Group groupConnect;

    @NonNull
    public final Group groupUser;

    // Flag 1: login history changed, flag 2: everything invalidated.
    public long dirtyFlags = -1L;

    public LoginHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: indexes 13 and 14, the guideline and the connect-type image, come from
        // the id table. The other views, including the root at 0, are found by their binding tags,
        // which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public LoginHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        super(bindingComponent, root, 0, (ImageView) _bindings[14], (Guideline) _bindings[13], (ImageView) _bindings[1], (TextView) _bindings[10], (TextView) _bindings[11], (TextView) _bindings[12], (TextView) _bindings[9], (TextView) _bindings[2], (TextView) _bindings[5], (TextView) _bindings[6], (TextView) _bindings[4]);
        this.logoIcon.setTag((String)null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag((String)null);
        this.groupConnect = (Group) _bindings[3];
        this.groupConnect.setTag((String)null);
        this.groupUser = (Group) _bindings[7];
        this.groupUser.setTag((String)null);
        this.groupAppName = (Group) _bindings[8];
        this.groupAppName.setTag((String)null);
        this.loginTimeText.setTag((String)null);
        this.loginIpText.setTag((String)null);
        this.loginAddressText.setTag((String)null);
        this.loginResultText.setTag((String)null);
        this.loginTypeText.setTag((String)null);
        this.loginUserText.setTag((String)null);
        this.loginClientText.setTag((String)null);
        this.loginDeviceText.setTag((String)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind. It also falls inside the mask 3 that executeBindings
            // tests, so one pass refreshes both the bean-derived values and the fixed labels.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.loginHistory is accepted, and the cast throws ClassCastException for a non-null
        // object of another type. Any other id returns false and changes nothing.
        if (BR.loginHistory == variableId) {
            this.setLoginHistory((LoginHistoryBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLoginHistory(@Nullable LoginHistoryBean loginHistory) {
        // The bean is stored before the flag is raised, so the pass that the flag triggers reads
        // the new bean.
        this.mLoginHistory = loginHistory;
        synchronized(this) {
            // Only bit 1 is added, so the next pass updates the bean-derived views and leaves the
            // label texts, which need bit 2, untouched.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.loginHistory);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setLoginHistory call arriving
            // during the pass therefore raises a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginHistoryBean loginHistory = this.mLoginHistory;
        long historyDirty = dirtyFlags & 3L;
        String user;
        int connectType;
        boolean isWlan;
        int connectGroupVisibility;
        String ip;
        Drawable icon;
        String connectName;
        int userNameVisibility;
        String datetime;
        String appName;
        if (historyDirty != 0L) {
            String appId;
            NetConnectedInfo netConnectedInfo;
            long date;
            // A null bean leaves every value null and the date 0, so the row's views are written
            // from nulls rather than keeping an earlier row's values.
            if (loginHistory != null) {
                appId = loginHistory.getAppId();
                user = loginHistory.getUser();
                date = loginHistory.getDate();
                netConnectedInfo = loginHistory.getNetConnectedInfo();
                ip = loginHistory.getIp();
            } else {
                date = 0L;
                ip = null;
                appId = null;
                user = null;
                netConnectedInfo = null;
            }

            AppInfo appInfo = AppUtils.getInstance().getAppById(appId);
            datetime = DateUtils.getDatetime("yyyy/MM/dd HH:mm", date);
            // A null user counts as not empty, so only an empty string hides groupUser; a null
            // user keeps the group visible with null text.
            boolean userNameEmpty = user != null && user.isEmpty();
            if (historyDirty != 0L) {
                if (userNameEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (netConnectedInfo != null) {
                connectType = netConnectedInfo.getConnectType();
                connectName = netConnectedInfo.getConnectName();
            } else {
                connectType = 0;
                connectName = null;
            }

            // A null AppInfo from AppUtils leaves both the icon and appName null.
            if (appInfo != null) {
                icon = appInfo.getAppIcon();
                appName = appInfo.getAppName();
            } else {
                appName = null;
                icon = null;
            }

            userNameVisibility = userNameEmpty ? View.GONE : View.VISIBLE;
            // Connect type 2 is treated as WLAN, which hides groupConnect.
            isWlan = connectType == 2;
            if ((dirtyFlags & 3L) != 0L) {
                if (isWlan) {
                    // Bit 64 is set only on the non-WLAN path, and the hasConnectType test below
                    // depends on it.
                    dirtyFlags |= 136L;
                } else {
                    dirtyFlags |= 68L;
                }
            }

            connectGroupVisibility = isWlan ? View.GONE : View.VISIBLE;
        } else {
            // When neither bit is set, no view is written, so these defaults only satisfy definite
            // assignment.
            icon = null;
            connectType = 0;
            ip = null;
            isWlan = false;
            appName = null;
            datetime = null;
            userNameVisibility = View.VISIBLE;
            user = null;
            connectName = null;
            connectGroupVisibility = View.VISIBLE;
        }

        // Type 2 makes isWlan true and forces hasConnectType true below. Type 1 passes this test
        // because bit 64 was set. Type 0, also used when netConnectedInfo is null, fails. So
        // groupAppName is visible for types 1 and 2 and gone for 0.
        boolean hasConnectType = (dirtyFlags & 64L) != 0L && connectType == 1;
        historyDirty = dirtyFlags & 3L;
        int userGroupVisibility;
        if (historyDirty != 0L) {
            if (isWlan) {
                hasConnectType = true;
            }

            if (historyDirty != 0L) {
                if (hasConnectType) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // This value drives groupAppName, not groupUser; groupUser follows userNameVisibility.
            userGroupVisibility = hasConnectType ? View.VISIBLE : View.GONE;
        } else {
            userGroupVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // All nine dynamic writes happen together whenever either bit is set, so any bean
            // change refreshes the whole row.
            ImageViewBindingAdapter.setImageDrawable(this.logoIcon, icon);
            this.groupConnect.setVisibility(connectGroupVisibility);
            this.groupUser.setVisibility(userNameVisibility);
            this.groupAppName.setVisibility(userGroupVisibility);
            TextViewBindingAdapter.setText(this.loginTimeText, ip);
            TextViewBindingAdapter.setText(this.loginAddressText, datetime);
            TextViewBindingAdapter.setText(this.loginTypeText, appName);
            TextViewBindingAdapter.setText(this.loginClientText, user);
            TextViewBindingAdapter.setText(this.loginDeviceText, connectName);
        }

        if ((dirtyFlags & 2L) != 0L) {
            // Labels come from string resources with a colon appended, and the stroke width on
            // loginTypeText is fixed at 1.0. They are applied only on a full invalidation,
            // including the one the constructor requests.
            TextViewBindingAdapter.setText(this.loginIpText, this.loginIpText.getResources().getString(R.string.last_login_time) + ":");
            TextViewBindingAdapter.setText(this.loginResultText, this.loginResultText.getResources().getString(R.string.login_ip_address) + ":");
            AppBindingAdapter.bindTextStrokeWidth(this.loginTypeText, 1.0F);
            TextViewBindingAdapter.setText(this.loginUserText, this.loginUserText.getResources().getString(R.string.user) + ":");
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline and the connect-type image are looked up by id; neither receives a
        // bound value.
        sViewsWithIds.put(R.id.guide_line, 13);
        sViewsWithIds.put(R.id.connect_type, 14);
    }
}
