/*
 * Implements the me-fragment binding with a bit mask of pending changes. setUserInfo sets bit 0x1,
 * setEnabledFlag sets 0x2, and invalidateAll sets 0x4 for a full rebind. Each setter then asks the
 * base class to schedule a rebind. executeBindings later takes the mask and clears it under the
 * lock, then updates only the views whose inputs are dirty. The display name decides tvName's
 * visibility, the enabled flag goes to the shuiyin view's adapter, and the stroke width is applied
 * only on a full rebind.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bindingids.BR;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.LooseTextView;

public class MeFragmentBindingImpl extends MeFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids but no bound expressions get slots 3 to 9. Slots 0 to 2 hold the bound
        // views meScroll, shuiyin and tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meHeader, 3);
        sViewsWithIds.put(R.id.setting, 4);
        sViewsWithIds.put(R.id.headerImg, 5);
        sViewsWithIds.put(R.id.businessCard, 6);
        sViewsWithIds.put(R.id.businessFragment, 7);
        sViewsWithIds.put(R.id.commonFunctionsCard, 8);
        sViewsWithIds.put(R.id.commonFunctionsFragment, 9);
    }

    public MeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, including the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (FragmentContainerView) bindings[7]
            , (CardView) bindings[8]
            , (FragmentContainerView) bindings[9]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (NestedScrollView) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LooseTextView) bindings[2]
        );
        // Only the three bound views had tags for mapBindings to find, so only their tags are
        // cleared.
        this.meScroll.setTag(null);
        this.shuiyin.setTag(null);
        this.tvName.setTag(null);

        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit 0x4, so the first pass sets every
        // bound view.
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (BR.enabledFlag == variableId) {
            setEnabledFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        // The field is written before the dirty bit is set under the lock, so an executeBindings
        // that sees the bit also reads this value.
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, separately from the view rebind that
        // follows.
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabledFlag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during the update
            // sets its bit in the fresh mask and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        Boolean enabledFlag = mEnabledFlag;
        int kitsIsEmptyStingUserInfoDisplayNameViewGONEViewVISIBLE = 0;
        boolean kitsIsEmptyStingUserInfoDisplayName = false;
        java.lang.String userInfoDisplayName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledFlag = false;

        // 0x5 matches a user-info change or a full rebind. For example, a user whose display name
        // Kits.isEmptySting accepts gets View.GONE for tvName. A null userInfo leaves the name
        // null, and that null is still passed to the check.
        if ((dirtyFlags & 0x5L) != 0) {
            if (userInfo != null) {
                // read userInfo.displayName
                userInfoDisplayName = userInfo.getDisplayName();
            }


            // read Kits.isEmptySting(userInfo.displayName)
            kitsIsEmptyStingUserInfoDisplayName = Kits.isEmptySting(userInfoDisplayName);
            if ((dirtyFlags & 0x5L) != 0) {
                if (kitsIsEmptyStingUserInfoDisplayName) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read Kits.isEmptySting(userInfo.displayName) ? View.GONE : View.VISIBLE
            kitsIsEmptyStingUserInfoDisplayNameViewGONEViewVISIBLE = ((kitsIsEmptyStingUserInfoDisplayName) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read ViewDataBinding.safeUnbox(enabledFlag)
            androidxDatabindingViewDataBindingSafeUnboxEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.shuiyin, androidxDatabindingViewDataBindingSafeUnboxEnabledFlag);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvName.setVisibility(kitsIsEmptyStingUserInfoDisplayNameViewGONEViewVISIBLE);
        }
        // Only a full rebind matches 0x4, so the fixed 0.7 stroke width is applied after
        // invalidateAll and not after a setter call.
        if ((dirtyFlags & 0x4L) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.tvName, 0.7f);
        }
    }
}
