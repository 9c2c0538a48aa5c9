/*
 * Concrete binding for a legend item row, an image and a name inside a LinearLayout root. The
 * two-argument constructor maps three slots, the root plus ids 1 and 2. It passes the image and
 * name views to BatteryBarChartItemBinding and keeps the root itself. No data is bound:
 * invalidateAll marks the binding dirty and executeBindings only clears the flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.views.CommonView;

/**图例项LegendItemBinding*/
public class LegendItemBinding extends BatteryBarChartItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the first constructor: 1 is a CommonView, 2 a
        // TextView.
        sViewsWithIds.put(R.id.legendImg, 1);
        sViewsWithIds.put(R.id.legendName, 2);
    }

    /**rootLayout*/
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * -1 makes the binding pending from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LegendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    ,(CommonView) bindings[1]
                    ,(TextView) bindings[2]
            );
        // Slot 0 is the root; this class keeps it because the base type receives only the two
        // child views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LegendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
            synchronized (this) {
                // A single bit suffices, since executeBindings has no per-variable work and only
                // resets the flags to 0.
                mDirtyFlags = 0x1L;
            }
        requestRebind();
    }
}
