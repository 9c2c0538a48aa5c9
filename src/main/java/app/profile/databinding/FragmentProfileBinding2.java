/*
 * Binds the profile screen's views to a user, a fragment and an app-info value. It shows the
 * user's role names and user name in two text views, and hides each view when
 * StringUtils.isNullSting rejects its text. Clicks on the button and on the subtitle both go to
 * the fragment's logout confirmation. Setters store a value, set a bit in mDirtyFlags under the
 * object lock and request a rebind: bit 1 for the user, bit 4 for the fragment, and bit 8 from
 * invalidateAll for a full rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.BR;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ProfileFragment;
import com.velrotia.app.uikit.bean.AppInfoBean;
import app.ui.click.ViewClickListener;
import com.velrotia.jalrevia.button.DPButton;

public class FragmentProfileBinding2 extends FragmentProfileBinding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding tag get fixed slots 5 to 7 in the array that
        // mapBindings fills, after tagged slots 0 to 4; the constructor's casts depend on this
        // exact numbering.
        sViewsWithIds.put(R.id.iv_log, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.rv_profile, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to bit 8, so
     * the first executeBindings fills every view and attaches both listeners.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final NestedScrollView scrollView;

    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    public FragmentProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the total slot count, one slot for each index from 0 to 7 that the next constructor
        // casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public FragmentProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observable fields this binding tracks; none are tracked,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (DPButton) bindings[4], (ImageView) bindings[5],
            (View) bindings[6], (TextView) bindings[2], (TextView) bindings[3],
            (RecyclerView) bindings[7], (TextView) bindings[1]);
        // mapBindings has already used the layout tags to find these views, so they are cleared
        // once the views are mapped.
        this.button.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // 接下来, 监听者初始化
        this.mCallback5 = new ViewClickListener(this, 2);
        // 接下来, 监听者初始化
        this.mCallback6 = new ViewClickListener(this, 1);
        // Runs only after both listeners exist, because the first rebind attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change can arrive to trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the three known ids; any other id changes nothing and returns
        // false, so the caller knows the value was not taken.
        if (BR.AppInfo == variableId) {
            setAppInfo((AppInfoBean) variable);
        }
        else if (BR.UserInfo == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (BR.profileFragment == variableId) {
            setFragment((ProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable AppInfoBean appInfo) {
        this.mAppInfo = appInfo;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 1 falls inside mask 9 in executeBindings, so the next pass rewrites both text
            // views and their visibility.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.UserInfo);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row share one pass.
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ProfileFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 4 is never tested in executeBindings: the fragment is read only when a click
            // arrives, so setting it updates no view.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.profileFragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and clears the field under the lock, then works from the copy; a setter
            // that runs during this pass sets fresh bits and triggers another rebind instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one user, even if setUserInfo runs
        // meanwhile.
        UserInfo userInfo = mUserInfo;
        boolean isNullStingPosition = false;
        String userInfoPosition = null;
        String userInfoUserName = null;
        boolean isNullStingUserName = false;
        int positionVisibility = 0;
        int userNameVisibility = 0;

        // Mask 9 covers bit 1, the user, and bit 8, a full rebind.
        if ((dirtyFlags & 9L) != 0) {
                // With a null user both strings stay null and go through the same isNullSting
                // check as real values.
                if (userInfo != null) {
                    userInfoPosition = userInfo.getAllRoleName();
                    userInfoUserName = userInfo.getUserName();
                }

                isNullStingPosition = StringUtils.isNullSting(userInfoPosition);
                isNullStingUserName = StringUtils.isNullSting(userInfoUserName);
            if((dirtyFlags & 9L) != 0) {
                if(isNullStingPosition) {
                        dirtyFlags |= 32L;
                }
                else {
                        dirtyFlags |= 16L;
                }
            }
            if((dirtyFlags & 9L) != 0) {
                if(isNullStingUserName) {
                        dirtyFlags |= 128L;
                }
                else {
                        dirtyFlags |= 64L;
                }
            }

                // Example: a role name that isNullSting rejects gives GONE for titleText, which
                // also frees the view's space, while an accepted user name leaves footerText
                // VISIBLE.
                positionVisibility = isNullStingPosition ? View.GONE : View.VISIBLE;
                userNameVisibility = isNullStingUserName ? View.GONE : View.VISIBLE;
        }
        // bit 8 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 8L) != 0) {
            // Both listeners call this binding's onItemClick, which reads the fragment at click
            // time, so a new fragment needs no new listener.
            this.button.setOnClickListener(mCallback5);
            this.subtitleText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 9L) != 0) {
            // Text and visibility are written together, so a user whose values are null also
            // overwrites the text an earlier user left.
            TextViewBindingAdapter.setText(this.titleText, userInfoPosition);
            this.titleText.setVisibility(positionVisibility);
            TextViewBindingAdapter.setText(this.footerText, userInfoUserName);
            this.footerText.setVisibility(userNameVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Copied once so the null check and the call use the same reference.
        ProfileFragment fragment = this.mFragment;

        switch(sourceId) {
            // Id 2 was given to the button's listener and id 1 to the subtitle's. Both open the
            // logout confirmation; the click is ignored when no fragment is set, and any other id
            // does nothing.
            case 2: {
                if (fragment != null) {
                    fragment.showLogoutConfirm();
                }
                break;
            }
            case 1: {
                if (fragment != null) {
                    fragment.showLogoutConfirm();
                }
                break;
            }
        }
    }
}
