/*
 * Concrete binding for a bar chart layout. The static table maps four view ids to slots 1–4 of a
 * five-slot array, with slot 0 holding the root ConstraintLayout. The array constructor then hands
 * the chart, switch text, legend list and title to the superclass. Rebind state is a single
 * dirty-flag word guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.huawei.echart.EChartView;

public class BarChartBinding extends BatteryBarChartBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // 初始化视图id与布局之间的对应关系.
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hvSwitch, 2);
        sViewsWithIds.put(R.id.group_bar_chart, 3);
        sViewsWithIds.put(R.id.legendRv, 4);
    }
    /**
     * Starts at -1, so the binding already counts as pending before invalidateAll runs; any
     * nonzero value means a rebind is due.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BarChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a five-slot array (the root plus the four ids registered above) from the inflated
        // tree, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public BarChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order does not follow slot numbers: the chart comes from slot 3, the switch
        // text from slot 2, the legend list from slot 4 and the title from slot 1.
        super(bindingComponent, root, 0, (EChartView) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[4],
                (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag, read while mapping, is cleared once the view is held in a field.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
