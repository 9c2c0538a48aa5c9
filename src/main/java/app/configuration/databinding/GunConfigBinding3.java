/*
 * Binds a screen that switches between a scrolling content view and an empty-state view according
 * to one boolean, empty. setEmpty stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes the flags under the lock. Bit 0x2 alone turns
 * off the card cell's click animation, and either bit reapplies visibility, giving true to one of
 * mboundView1 and mboundView3 and false to the other. The tips, refresh and recycler views are
 * located by id and passed to GunConfigBindingBase with no bound values.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPNormalTipView;

public class GunConfigBinding3 extends GunConfigBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gun_config_tips, 4);
        sViewsWithIds.put(R.id.refreshView, 5);
        sViewsWithIds.put(R.id.recycler_view_gun_number, 6);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ScrollView mboundView1;
    @NonNull
    public final ConstraintLayout mboundView3;

    public GunConfigBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 hold tagged views and 4 to 6 hold views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public GunConfigBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[2], (DPNormalTipView) bindings[4],
            (RecyclerView) bindings[6], (DPRefreshView) bindings[5]);
        cardCell.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ScrollView) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (ConstraintLayout) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.empty == variableId) {
            // The Boolean is auto-unboxed for setEmpty, so passing null here throws a
            // NullPointerException.
            setEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.empty = Empty;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (0x2) is kept alongside this
            // change.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, as an Observable, that empty changed.
        notifyPropertyChanged(BR.empty);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = this.empty;
        long emptyDirty = dirtyFlags & 0x3L;
        // emptyDirty masks both bits, so a full rebind also recomputes visibility. For example,
        // empty = true gives notEmpty = false, so mboundView1 gets false and mboundView3 gets
        // true.
        boolean notEmpty = emptyDirty != 0 ? !empty : false;
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, after construction or invalidateAll, and not on each
            // setEmpty.
            DPCardBaseCell.bindClickAnimationEnable(this.cardCell, false);
        }
        // The list is shown when there is data, the empty view otherwise
        if (emptyDirty != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.mboundView1, notEmpty);
            AppBindingAdapter.bindVisibleOrGone(this.mboundView3, empty);
        }
    }
}
