/*
 * Concrete binding for activity_select_wifi. It shows or hides the included select_app_or_history
 * layout according to mWifiEnabled and passes binding work on to that nested binding. pendingFlags
 * holds three bits: 1 when the included binding reports a change, 2 from setWifiEnabled and 4 from
 * invalidateAll. executeBindings takes and clears them under the lock, updates the include's root
 * visibility for bits 2 or 4, then always executes the nested binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the include, keeping both bindings in step.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.login.R;
import login.BR;

/**
 * 数据绑定实现类
 */
public class SelectWifiBindingImpl extends SelectWifiBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // 12 is the total slot count. The include found inside slot 0 is bound into slot 1 with
        // the select_app_or_history layout.
        includes = new IncludedLayouts(12);
        includes.setIncludes(0, new String[] {"select_app_or_history"}, new int[] {1},
            new int[] {R.layout.select_app_or_history});
        viewIds = new SparseIntArray();
        // Slots 2 to 11 are looked up by view id.
        viewIds.put(R.id.tv_ups_wifi, 2);
        viewIds.put(R.id.rl_connect_alarm, 3);
        viewIds.put(R.id.iv_alarm, 4);
        viewIds.put(R.id.tv_wifi, 5);
        viewIds.put(R.id.rl_manual, 6);
        viewIds.put(R.id.iv_code, 7);
        viewIds.put(R.id.rl_scan, 8);
        viewIds.put(R.id.iv_scan, 9);
        viewIds.put(R.id.tv_ups_wifi_scan, 10);
        viewIds.put(R.id.btn_next, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long pendingFlags = -1;

    /**
     * 构造函数
     */
    public SelectWifiBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root,
            mapBindings(dataBindingComponent, root, 12, includes, viewIds));
    }

    /**
     * 构造函数
     */
    public SelectWifiBindingImpl(DataBindingComponent dataBindingComponent,
        View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding. Slot 1 arrives already
        // bound as a SelectAppOrHistoryBinding.
        super(dataBindingComponent, root, 1, (SelectAppOrHistoryBinding) bindings[1], (Button) bindings[11],
            (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[9],
            (RelativeLayout) bindings[3], (RelativeLayout) bindings[6], (LinearLayout) bindings[8],
            (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[5]);
        // Registers the include as field 0, so its changes reach onFieldChange.
        setContainedBinding(this.selectAppOrHistory);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 4 and also invalidates the include.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the include alone is enough to report true.
        if (selectAppOrHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 组件UI绑定
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Boolean wifiEnabled = mWifiEnabled;
        int androidxDatabindingViewDataBindingSafeUnboxMWifiEnabled = 0;

        // Mask 6 covers bits 2 and 4. For example, dirtyFlags 2 gives 2 & 6 = 2 and recomputes
        // visibility, while dirtyFlags 1 gives 0 and leaves it unchanged.
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox maps null to false, so an unset flag hides the include with GONE and only
            // true shows it.
            androidxDatabindingViewDataBindingSafeUnboxMWifiEnabled = ViewDataBinding.safeUnbox(wifiEnabled) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 6) != 0) {
            this.selectAppOrHistory.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxMWifiEnabled);
        }
        // Runs on every pass, including one started only by bit 1, so the include refreshes its
        // own views whatever changed here.
        executeBindingsOn(selectAppOrHistory);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4;
        }
        // Invalidating the include as well keeps its first pass in step with this one.
        selectAppOrHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.wifiEnabled == variableId) {
            setWifiEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 更新数据
     */
    @Override
    public void setWifiEnabled(@Nullable Boolean wifiEnabled) {
        this.mWifiEnabled = wifiEnabled;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(BR.wifiEnabled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((SelectAppOrHistoryBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIncludeChanged(SelectAppOrHistoryBinding includedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 starts a pass whose only effect here is executing the include, since bit 1
                // is outside mask 6.
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down gives the include the same lifecycle for any LiveData it
        // observes.
        this.selectAppOrHistory.setLifecycleOwner(lifecycleOwner);
    }
}
