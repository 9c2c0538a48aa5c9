/*
 * Binds a monitor card that shows a group name in a footer and fills a RecyclerView through
 * MonitorFragment.bindRunningInfo, passing it a running-info list and a signal map. setMonitorData
 * ORs 0x1 and setSignalMap ORs 0x2 into dirtyFlags before requesting a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears these bits. Any of them re-runs bindRunningInfo,
 * while the footer text is refreshed only for new MonitorData or a full refresh. No observable
 * fields are registered, so changes inside the data or the map reach the views only when a setter
 * is called again.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.BR;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.monitor.ui.fragment.MonitorFragment;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.Map;

public class MonitorRunningInfoBinding extends ItemMonitorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This view has no binding expression and is reached through its id at slot 3.
        sViewsWithIds.put(R.id.more, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Replaced by 0x4 in the constructor's invalidateAll before any pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Instantiates a new Monitor running info binding.
     *
     * @param bindingComponent the binding component
     * @param view             the root
     */
    public MonitorRunningInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root at 0, the footer text at 1, the list at 2 and the id-only view at
        // 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public MonitorRunningInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0: there are no observable slots, so onFieldChange returns false for every id.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 设置监控数据
     *
     * @param monitorData 监控数据
     */
    @Override
    public void setMonitorData(@Nullable MonitorData monitorData) {
        this.monitorData = monitorData;
        synchronized (this) {
            // Bit 0x1 is in both masks, so new data refreshes both the list and the footer.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.monitor_data);
        super.requestRebind();
    }

    /**
     * 设置信号map
     *
     * @param signalMap 信号map
     */
    @Override
    public void setSignalMap(@Nullable Map<String, SignalValue> signalMap) {
        this.signalMap = signalMap;
        synchronized (this) {
            // Bit 0x2 is only in mask 0x7, so a new map re-runs bindRunningInfo but leaves the
            // footer text alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signalMap);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is in both masks, so this one value drives a full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The map is cast without checking its key and value types. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BR.monitor_data == variableId) {
            setMonitorData((MonitorData) variable);
        } else if (BR.signalMap == variableId) {
            setSignalMap((Map<String, SignalValue>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.Map<java.lang.String, com.velrotia.app.platform.signalmanager.SignalValue> signalMap = this.signalMap;
        java.util.List<com.velrotia.app.monitor.bean.MonitorData.RunningInfoData> runningInfoList = null;
        com.velrotia.app.monitor.bean.MonitorData monitorData = this.monitorData;
        java.lang.String runningInfoGroupName = null;

        // The list is read for any dirty bit because bindRunningInfo receives the list and the map
        // in one call, so a change to the map alone still needs the current list. A null
        // MonitorData gives a null list and a null group name.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (monitorData != null) {
                    runningInfoGroupName = monitorData.getRunningInfoGroupName();
                }
            }
            if (monitorData != null) {
                runningInfoList = monitorData.getRunningInfoData();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Either argument may be null here: the list when MonitorData is missing, the map when
            // it was never set.
            MonitorFragment.bindRunningInfo(this.recyclerView, runningInfoList, signalMap);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null MonitorData leaves the footer text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, runningInfoGroupName);
        }
    }
}
