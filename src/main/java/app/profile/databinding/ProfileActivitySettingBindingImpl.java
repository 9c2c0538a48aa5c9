/*
 * Concrete binding for profile_activity_setting. It maps the layout's views once and applies a
 * single fixed value: a stroke width of 1F passed to AppBindingAdapter.bindTextStrokeWidth for
 * titleView. setUserInfo only stores the user, with no dirty bit, notification or rebind, and
 * executeBindings never reads it. As a result, only invalidateAll, which sets bit 0x2, leads to
 * the stroke width being applied.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.BR;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * ProfileActivitySetting 设置绑定
 *
 */
public class ProfileActivitySettingBindingImpl extends ProfileActivitySettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Only two ids are listed; the title TextView in slot 1 and the NestedScrollView root in
        // slot 0 come from layout tags, so the array size is 4.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.settingItemFragment, 2);
        VIEWS_WITH_IDS.put(R.id.logoutCardView, 3);
    }

    /**
     * The root scroll view is kept here because the superclass constructor has no parameter for
     * it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * -1 sets every bit, so bindings count as pending until executeBindings first clears them.
     */
    public long mDirtyFlags = -1L;

    /**
     * ProfileActivitySettingBindingImpl
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     */
    public ProfileActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public ProfileActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[1],
            (androidx.cardview.widget.CardView) bindings[3],
            (androidx.fragment.app.FragmentContainerView) bindings[2]);
        this.titleView.setTag(null);
        // This field is assigned after super returns, taking slot 0 of the same bindings array.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so every invalidateAll reapplies the
            // stroke width.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, signalling that this binding has no such variable.
        if (BR.userInfo == variableId) {
            setUserInfo((com.velrotia.app.platform.usermanager.bean.UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        super.userInfo = userInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets an invalidateAll that arrives mid-pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Because nothing else sets 0x2, this runs only after invalidateAll, for example once
            // at construction.
            AppBindingAdapter.bindTextStrokeWidth(this.titleView, 1F);
        }
    }
}
