/*
 * Shows or hides the inner ConstraintLayout mboundView1 according to one boolean, connected.
 * setConnected, called directly or through setVariable, records the value and sets dirty bit 0.
 * invalidateAll sets bit 1. Each schedules a rebind. executeBindings then applies
 * AppBindingAdapter.bindVisibleOrGone when either bit is set. The tip view and the topology status
 * view are located by id and passed to the superclass, and the two layouts come from tagged slots.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.topology.TopologyConnectStatusView;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.tipview.DPNormalTipView;

public class DevicesConnectBinding extends PowerModuleFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final ConstraintLayout tipsLayout;
    // bit 0: connected changed, bit 1: full rebind
    public long mDirtyFlags;

    static {
        // These ids fill slots 2 and 3 of the mapped array; slots 0 and 1 hold the tagged
        // tipsLayout and mboundView1.
        sViewsWithIds.put(R.id.connect_requirement_tips, 2);
        sViewsWithIds.put(R.id.devices_connect, 3);
    }

    public DevicesConnectBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public DevicesConnectBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (DPNormalTipView) objArr[2], (TopologyConnectStatusView) objArr[3]);
        // invalidateAll below overwrites this value and leaves only bit 1, so the first pass
        // always applies visibility.
        this.mDirtyFlags = -1;
        this.tipsLayout = (ConstraintLayout) objArr[0];
        this.tipsLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) objArr[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setConnected(boolean z) {
        this.mConnected = z;
        synchronized (this) {
            // OR keeps bit 1 if it is still pending, so a full rebind is not downgraded by an
            // early setConnected.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.connected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.connected != i) {
            return false;
        }
        // Unboxing the Boolean means a null obj for BR.connected throws instead of defaulting.
        setConnected(((Boolean) obj).booleanValue());
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read outside the lock, so the pass uses whatever value the latest
        // setConnected stored.
        boolean z = this.mConnected;
        // Either bit triggers the call. After setConnected(true) the flags are 1, and after
        // invalidateAll they are 2; both reach bindVisibleOrGone with the value read above.
        if ((dirtyFlags & 3) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.mboundView1, z);
        }
    }
}
