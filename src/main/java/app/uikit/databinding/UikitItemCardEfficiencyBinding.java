/*
 * Holds the efficiency card. mapBindings fills twelve slots: the root LinearLayout at 0,
 * arc_progress at 1, and value_1 to value_10 at slots 2 to 11. The array constructor passes slots
 * 1 to 11 to the superclass in that order and keeps the root as rootLayout. The layout declares no
 * variables, so executeBindings writes no view and only clears mDirtyFlags.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.custom.ArcProgressView;

/**
 * Binding of uikit_item_card_efficiency: the arc and ten value views, filled by the holder.
 */
public class UikitItemCardEfficiencyBinding extends CardEfficiencyItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value_n sits at slot n+1; for example, value_1 is at 2 and value_10 is at 11. The
        // cast list in the array constructor depends on this offset: slot 2 is the first TextView
        // it passes.
        sViewsWithIds.put(R.id.arc_progress, 1);
        sViewsWithIds.put(R.id.value_1, 2);
        sViewsWithIds.put(R.id.value_2, 3);
        sViewsWithIds.put(R.id.value_3, 4);
        sViewsWithIds.put(R.id.value_4, 5);
        sViewsWithIds.put(R.id.value_5, 6);
        sViewsWithIds.put(R.id.value_6, 7);
        sViewsWithIds.put(R.id.value_7, 8);
        sViewsWithIds.put(R.id.value_8, 9);
        sViewsWithIds.put(R.id.value_9, 10);
        sViewsWithIds.put(R.id.value_10, 11);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UikitItemCardEfficiencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the arc plus ten values. The highest slot that sViewsWithIds writes
        // is 11, so the count must stay at least 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public UikitItemCardEfficiencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ArcProgressView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        // The root stays in this class. The superclass receives only slots 1 to 11.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set to 1 under the lock and a rebind is scheduled, so hasPendingBindings is
        // true until executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind. hasPendingBindings is false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
