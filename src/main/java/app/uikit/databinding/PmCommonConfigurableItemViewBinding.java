/*
 * Holds the configurable item row. mapBindings collects twelve views: the root LinearLayout in
 * slot 0 and eleven views with ids in slots 1 to 11. The array constructor casts each slot to the
 * type the superclass constructor expects, in slot order. Nothing is bound from data, so
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1 and schedules
 * one, and executeBindings clears it.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.R;

/**
 * Binding of pm_common_configurable_item_view. The layout declares no variable: the adapters fill
 * the row.
 */
public class PmCommonConfigurableItemViewBinding extends com.velrotia.app.uikit.databinding.PmCommonItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers fix the casts in the array constructor. pm_item_content is slot 1 and
        // must be a ConstraintLayout, pm_item_title is slot 2 and must be a TextView, and so on up
        // to pm_item_tip at 11. Moving an id to another slot without moving its cast gives a
        // ClassCastException when the row is inflated.
        sViewsWithIds.put(R.id.pm_item_content, 1);
        sViewsWithIds.put(R.id.pm_item_title, 2);
        sViewsWithIds.put(R.id.pm_item_star, 3);
        sViewsWithIds.put(R.id.pm_item_about, 4);
        sViewsWithIds.put(R.id.pm_item_value_layout, 5);
        sViewsWithIds.put(R.id.pm_item_value, 6);
        sViewsWithIds.put(R.id.pm_item_edit, 7);
        sViewsWithIds.put(R.id.pm_item_enable, 8);
        sViewsWithIds.put(R.id.pm_item_switch_layout, 9);
        sViewsWithIds.put(R.id.pm_item_switch, 10);
        sViewsWithIds.put(R.id.pm_item_tip, 11);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public PmCommonConfigurableItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids above. Adding an id needs both a new
        // put and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PmCommonConfigurableItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]);
        // The root stays in this class. The superclass receives only slots 1 to 11.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the views and the root tag are set, so the rebind it schedules finds them in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * There are no expressions to evaluate, so clearing the flag is the whole rebind.
     * hasPendingBindings stays false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
