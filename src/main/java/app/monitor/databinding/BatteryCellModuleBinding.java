/*
 * Binds a battery cell module layout: it maps the layout's views, holds a battery detail fragment
 * and a list of battery info items, and pushes them into the views when a rebind runs. Each setter
 * records which input changed in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits and applies only the view updates they cover. Clicks on the icon go
 * through an indexed listener back to onClick2, which reads the fragment at click time and calls
 * its toggleExpanded.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import app.monitor.fragment.BatteryDetailFragment;
import app.monitor.generated.MonitorCodes;
import binding.listener.IndexedClickListener;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;

import java.util.List;

public class BatteryCellModuleBinding extends FragmentBatteryDetailInfoBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * 视图与id的映射
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 2 of the bindings array hold the root, the bottom layout and the icon, so the
        // id-mapped views start at slot 3 and the count passed to mapBindings is 7.
        sViewsWithIds.put(R.id.rl_battery_cell_module, 3);
        sViewsWithIds.put(R.id.ll_battery_cell_module_container, 4);
        sViewsWithIds.put(R.id.ll_battery_detail_param_title, 5);
        sViewsWithIds.put(R.id.rv_battery_info_detail_param, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks the fragment, 0x2 the info list and 0x4 a full rebind; invalidateAll replaces
     * this starting value before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public BatteryCellModuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }

    public BatteryCellModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so the slot numbers here and in sViewsWithIds have to
        // change together with the layout or the casts fail.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[6]);
        this.icon.setTag(null);
        this.llBottom.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but it lies in both masks tested by
            // executeBindings, so the icon listener and the info list are both applied.
            mDirtyFlags = 0x4L;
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
        // Unknown variable ids return false and change nothing; a fragment value of another type
        // fails at its cast.
        if (MonitorCodes.batteryDetail == variableId) {
            setBatteryDetail((BatteryDetailFragment) variable);
        } else if (MonitorCodes.batteryInfos == variableId) {
            setBatteryInfos((List<ItemBatteryInfo>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBatteryDetail(@Nullable BatteryDetailFragment batteryDetail) {
        this.batteryDetail = batteryDetail;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses, so a change made after its
            // snapshot keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MonitorCodes.batteryDetail);
        super.requestRebind();
    }

    @Override
    public void setBatteryInfos(@Nullable List<ItemBatteryInfo> batteryInfos) {
        this.batteryInfos = batteryInfos;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(MonitorCodes.batteryInfos);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means later setter calls start a
            // fresh set of bits.
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ItemBatteryInfo> batteryInfos = this.batteryInfos;
        if ((dirtyFlag & 0x4L) != 0) {
            this.icon.setOnClickListener(clickListener);
        }
        // The 0x6 mask covers a new list (0x2) or a full rebind (0x4). A fragment-only change
        // (0x1) updates no view, because onClick2 reads the fragment field directly.
        if ((dirtyFlag & 0x6L) != 0) {
            BatteryDetailFragment.bindBatteryInfo(this.llBottom, batteryInfos);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick2(int index, View view) {
        // The field is read into a local once, so the null check and the call use the same
        // reference; with no fragment set, the click does nothing.
        BatteryDetailFragment batteryDetail = this.batteryDetail;
        // batteryDetail != null
        if (batteryDetail != null) {
            // batteryDetail.toggleExpanded()
            batteryDetail.toggleExpanded();
        }
    }
}
