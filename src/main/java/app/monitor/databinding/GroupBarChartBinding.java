/*
 * Concrete binding for a layout with no bound variables. It maps five views, hands the title,
 * switch image, legend list and chart view to the parent binding, and keeps the root for itself.
 * invalidateAll sets one dirty bit and executeBindings clears it, so nothing is ever written to
 * the views.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;
import com.huawei.echart.EChartView;

public class GroupBarChartBinding extends BatteryBarChartFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hvSwitch, 2);
        sViewsWithIds.put(R.id.legendRv, 3);
        // Each id maps to a slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.group_bar_chart, 4);
    }

    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public GroupBarChartBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Uses five slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public GroupBarChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed to the parent is chart, switch image, legend list, title, which differs
        // from the slot order.
        super(bindingComponent, root, 0
                , (EChartView) bindings[4]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit stays set until executeBindings runs, so hasPendingBindings reports true
            // right after construction.
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // this layout has no bound variables, only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
