/*
 * Binds the profile fragment layout. User info drives two text views and their visibility, and the
 * logout button gets a click listener that forwards to the fragment. setUserInfo and
 * setProfileFragment set dirty bits 0x1 and 0x4 and request a rebind; setAppInfo only stores its
 * value. invalidateAll sets 0x8. executeBindings writes the texts on 0x1 or 0x8 and attaches the
 * listener only on 0x8. A click reaches onClick2 through the IndexedClickListener, which calls
 * showLogoutConfirm on the fragment held at that moment.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.site.BR;
import binding.listener.IndexedClickListener;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

public class ProfileBindingImpl extends ProfileFragmentBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slots 1 to 3 (two text views and the logout button) come from bound views, so the five
        // ids here take 4 to 8. Adding root slot 0 gives mapBindings a count of 9.
        viewIds.put(R.id.contentLoading, 4);
        viewIds.put(R.id.info_layout, 5);
        viewIds.put(R.id.iv_log, 6);
        viewIds.put(R.id.baseCell, 7);
        viewIds.put(R.id.rv_profile, 8);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout13;
    /**
     * A single listener instance is created once; the index 1 it holds comes back to onClick2 as
     * sourceId.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    public long dirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPCardBaseCell) bindings[7]
                , (View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (DPButton) bindings[3]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[1]
        );
        // The root is cast and kept in this class because the superclass constructor does not take
        // slot 0.
        this.rootLayout13 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout13.setTag(null);
        this.tvUserName.setTag(null);
        this.btnLogout.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit. Lower bits belong to variables: userInfo uses 0x1 and
            // profileFragment 0x4.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on three ids, and any other id returns false. Each branch casts the value, so
        // a wrong type throws ClassCastException.
        if (BR.userInfo == variableId) {
            setUserInfo((com.velrotia.app.platform.usermanager.bean.UserInfo) variable);
        } else if (BR.appInfo == variableId) {
            setAppInfo((com.velrotia.app.uikit.bean.AppInfoBean) variable);
        } else if (BR.profileFragment == variableId) {
            setProfileFragment((com.velrotia.app.profile.ui.ProfileFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.velrotia.app.platform.usermanager.bean.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 marks the user info as changed. It is set under the lock before notifying
            // BR.userInfo and requesting a rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setAppInfo(@Nullable com.velrotia.app.uikit.bean.AppInfoBean AppInfo) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.appInfo = AppInfo;
    }
    @Override
    public void setProfileFragment(@Nullable com.velrotia.app.profile.ui.ProfileFragment ProfileFragment) {
        this.profileFragment = ProfileFragment;
        synchronized(this) {
            // Bit 0x4 is set and a rebind requested. Only bit 0x8 reattaches the click listener,
            // and onClick2 reads the field at click time, so the new fragment is used from the
            // next click on.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profileFragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so setter calls during this pass mark
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String allRoleNameUserInfo = null;
        java.lang.String userNameUserInfo = null;
        com.velrotia.app.platform.usermanager.bean.UserInfo UserInfo = this.userInfo;
        boolean userInfoFlagsNullStingInfoUserNameToAndroidngVISIBLEANDroidngGONE = false;
        int userInfoFlagsNullStingInfoUserNameToAndroidngVISIBLEANDroidngGONE1 = 0;
        boolean userInfoFlagsNullStingRole = false;

        // 0x9 is 0x1 (user info changed) or 0x8 (invalidate all). A change to the fragment alone
        // (0x4) does not rewrite the texts.
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null UserInfo, both strings stay null and are still passed to
                // isNullSting, which decides visibility below.
                if (UserInfo != null) {
                    // read UserInfo.allRoleName
                    allRoleNameUserInfo = UserInfo.getAllRoleName();
                    // read UserInfo.userName
                    userNameUserInfo = UserInfo.getUserName();
                }


                // read StringUtils.isNullSting(UserInfo.allRoleName)
                userInfoFlagsNullStingRole = StringUtils.isNullSting(allRoleNameUserInfo);
                // read StringUtils.isNullSting(UserInfo.userName)
                userInfoFlagsNullStingInfoUserNameToAndroidngVISIBLEANDroidngGONE = StringUtils.isNullSting(userNameUserInfo);
            // Records in the local flag copy which visibility branch each string takes: 0x20/0x10
            // for the role name and 0x80/0x40 for the user name. The field is not changed.
            if((dirtyFlags & 0x9L) != 0) {
                if(userInfoFlagsNullStingRole) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(userInfoFlagsNullStingInfoUserNameToAndroidngVISIBLEANDroidngGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read StringUtils.isNullSting(UserInfo.userName)?View.GONE:View.VISIBLE
                userInfoFlagsNullStingInfoUserNameToAndroidngVISIBLEANDroidngGONE1 = userInfoFlagsNullStingInfoUserNameToAndroidngVISIBLEANDroidngGONE ? View.GONE : View.VISIBLE;
        }
        // allRoleName goes into tvUserName and userName into tvVersion. Each view is set to GONE
        // when isNullSting reports its own string as null. For example, a null-judged role name
        // hides tvUserName, while tvVersion still shows when the user name passes.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, allRoleNameUserInfo);
            this.tvUserName.setVisibility(userInfoFlagsNullStingRole ? View.GONE:View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, userNameUserInfo);
            this.tvVersion.setVisibility(userInfoFlagsNullStingInfoUserNameToAndroidngVISIBLEANDroidngGONE1);
        }
        // The listener is attached on each full invalidation, starting with the one from the
        // constructor. Variable changes alone do not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLogout.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        boolean profileFragment_ = false;
        // Reads the field once, so the null check and the call use the same fragment reference.
        com.velrotia.app.profile.ui.ProfileFragment profileFragment = this.profileFragment;

        profileFragment_ = (profileFragment) != (null);
        // sourceId and the clicked view are ignored. With no fragment set, the click does nothing.
        if (profileFragment_) {
            profileFragment.showLogoutConfirm();
        }
    }
}
