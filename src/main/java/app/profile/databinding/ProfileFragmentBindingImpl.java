/*
 * Keeps the profile screen's views in step with its variables. Setters record a dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits under the lock, then writes the
 * user name and role text with their visibility when the user-info or full-rebind bit is set. A
 * full rebind also attaches the logout button's listener, a ViewClickListener that calls back into
 * onItemClick, which looks up the fragment at click time. The constructor ends in invalidateAll,
 * so the first pass writes everything.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import app.ui.click.ViewClickListener;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ProfileFragment;
import com.velrotia.app.uikit.bean.AppInfoBean;

/**
 * Flag bits: 1 is user info, 4 is fragment and 8 is a full rebind. The class implements
 * ClickCallback so that logout button clicks come back through onItemClick.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final AppCompatButton mboundView4;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Slot map: 0 is the NestedScrollView root, 1 the user name text, 2 titleText, 3 the
        // button and 4 the RecyclerView rv_profile.
        super(bindingComponent, root, 0, (TextView) object[2], (RecyclerView) object[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (NestedScrollView) object[0];
        this.mboundView0.setTag(null);
        this.userNameText = (TextView) object[1];
        this.userNameText.setTag(null);
        this.mboundView4 = (AppCompatButton) object[3];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Created once with source id 1 and reused on every full rebind; onItemClick ignores the
        // id because this is the only callback.
        this.mCallback1 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setAppInfo(@Nullable AppInfoBean appInfoBean) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mAppInfo, so no view changes.
        this.mAppInfo = appInfoBean;
    }

    @Override
    public void setFragment(@Nullable ProfileFragment profileFragment) {
        this.mFragment = profileFragment;
        synchronized (this) {
            // Bit 4 triggers a rebind, yet executeBindings tests only masks 9 and 8, so bit 4
            // alone writes no view. The new fragment still takes effect because onItemClick reads
            // mFragment when the button is clicked.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ProfileFragment profileFragment = this.mFragment;
        // With no fragment bound, a click does nothing.
        if (profileFragment == null) return;
        profileFragment.showLogoutConfirm();
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing while holding the lock means a setter that runs during the writes below
            // sets a new bit and schedules its own pass.
            this.mDirtyFlags = 0L;
        }
        UserInfo userInfo = this.mUserInfo;
        // bit 1: user info changed, bit 8: full rebind
        long userInfoFlags = dirtyFlags & 9L;
        String roleName = null;
        String userName;
        int roleVisibility;
        // Zero is View.VISIBLE, and it is kept unless the user name is found empty.
        int userNameVisibility = 0;
        if (userInfoFlags != 0L) {
            // A null userInfo leaves both strings null, and the two visibilities then follow what
            // isNullSting reports for null.
            if (userInfo != null) {
                roleName = userInfo.getAllRoleName();
                userName = userInfo.getUserName();
            } else {
                userName = null;
            }
            // A string that isNullSting reports as empty hides its view. For example, a user with a
            // name but no roles shows the name and hides the title.
            boolean roleNameEmpty = StringUtils.isNullSting(roleName);
            boolean userNameEmpty = StringUtils.isNullSting(userName);
            if (userInfoFlags != 0L) {
                dirtyFlags |= roleNameEmpty ? 32L : 16L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= userNameEmpty ? 128L : 64L;
            }
            roleVisibility = roleNameEmpty ? View.GONE : View.VISIBLE;
            if (userNameEmpty) {
                userNameVisibility = View.GONE;
            }
        } else {
            userName = null;
            roleVisibility = View.VISIBLE;
        }
        // Same mask as userInfoFlags. For example, setUserInfo alone leaves the flags at 1: 1 & 9
        // is nonzero, so both texts update, while 1 & 8 is 0, so the click listener is left as it
        // was.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.userNameText, userName);
            this.userNameText.setVisibility(userNameVisibility);
            TextViewBindingAdapter.setText(this.titleText, roleName);
            this.titleText.setVisibility(roleVisibility);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.mboundView4.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8; since 8 falls inside both masks that
            // executeBindings tests, the next pass rewrites the texts and the listener.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Each known id goes to its setter with a cast, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false.
        if (BR.userInfo == variableId) {
            this.setUserInfo((UserInfo) object);
            return true;
        }
        if (BR.appInfo == variableId) {
            this.setAppInfo((AppInfoBean) object);
            return true;
        }
        if (BR.fragment != variableId) {
            return false;
        }
        this.setFragment((ProfileFragment) object);
        return true;
    }

    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: only rv_profile is placed through mViewsWithIds, and mapBindings finds the
        // rest from the layout itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, mIncludes, mViewsWithIds));
    }

    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.rv_profile, 4);
    }
}
