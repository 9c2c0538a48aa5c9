/*
 * Binds one row of the item_profile_list layout. The row's icon comes from the item's index and
 * the selected flag, its title from the item, and a plain view is shown or hidden by the visible
 * flag; the arrow image is found by id and bound to no input. A click on the whole row hands the
 * current item to the fragment. Setters set dirty bits 1, 2, 4 and 8, invalidateAll sets 16, and
 * executeBindings touches only the views whose masks match.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ViewClickListener;
import com.velrotia.app.profile.BR;
import app.profile.ProfileUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.ProfileFragment;

public class ItemProfileListBindingImpl extends ItemProfileListBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow has an id but no binding tag, so mapBindings puts it in slot 4, where the
        // constructor reads it.
        sViewsWithIds.put(R.id.ivProfileArrow, 4);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to 16.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final View mboundView3;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemProfileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, icon at 1, title at 2, the view switched by visible at 3 and the
        // arrow at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemProfileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags on the bound views are cleared after mapping; the arrow has none, so it is left
        // alone.
        this.icon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // 接下来, 监听者初始化
        this.mCallback2 = new ViewClickListener(this, 1);
        // Comes after the listener exists, because the first pass attaches it to the root.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters, so bits set on another thread are seen.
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
            // Bit 16 alone is enough, because each mask tested in executeBindings contains it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id without touching any state.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ProfileFragment) variable);
        }
        else if (BR.profileItem == variableId) {
            setProfileItem((ProfileItemBean) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            // Bit 1 only matches mask 21, so a change of selected recomputes the icon and nothing
            // else.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setProfileItem(@Nullable ProfileItemBean profileItem) {
        this.mProfileItem = profileItem;
        synchronized(this) {
            // Bit 4 matches masks 21 and 20, so a new item updates both the icon and the title.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.profileItem);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ProfileFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // No mask tests bit 2; the fragment matters only when the row is clicked.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            // Bit 8 matches mask 24 only, so a change of visible toggles just the plain view at
            // slot 3.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every field change returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so bits set during this pass start
            // another rebind.
            mDirtyFlags = 0;
        }
        boolean selected = false;
        int selectedResource = 0;
        ProfileItemBean profileItem = mProfileItem;
        String profileItemTitle = null;
        Boolean visible = mVisible;
        boolean isVisible = false;
        int VISIBLEGONE = 0;

        // bits 1 (selected), 4 (profileItem) and 16 (full rebind)
        if ((dirtyFlags & 21L) != 0) {
                selected = ViewDataBinding.safeUnbox(mSelected);
                // Example: an item with index 3 and a null selected flag leads to getIconRes(3,
                // false); with no item, the index passed is 0.
                selectedResource = ProfileUtils.getIconRes(profileItem != null ? profileItem.getIndex() : 0, selected);
            if ((dirtyFlags & 20L) != 0 && profileItem != null) {
                profileItemTitle = profileItem.getTitle();
            }
        }
        if ((dirtyFlags & 24L) != 0) {
                // A null visible unboxes to false, which hides the view.
                isVisible = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 24L) != 0) {
                if(isVisible) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }

                VISIBLEGONE = isVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 21L) != 0) {
            this.icon.setImageResource(selectedResource);
        }
        if ((dirtyFlags & 16L) != 0) {
            // The row listener never changes, so it is attached only on a full rebind.
            this.mRoot.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 24L) != 0) {
            this.mboundView3.setVisibility(VISIBLEGONE);
        }
        if ((dirtyFlags & 20L) != 0) {
            // A null item sets the title to null and clears the previous item's text.
            TextViewBindingAdapter.setText(this.title, profileItemTitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Read at click time, so the click goes to the latest fragment with the latest item; a
        // null fragment ignores the click, while a null item is still passed on.
        ProfileItemBean profileItem = mProfileItem;
        ProfileFragment fragment = mFragment;

        if (fragment != null) {
            fragment.onItemClick(profileItem);
        }
    }

}
