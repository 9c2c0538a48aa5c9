/*
 * Binding implementation for a row in the more-KPI list. The constructor takes the root layout
 * from slot 0 and a list cell from slot 1. setItem stores the item without marking anything dirty,
 * and executeBindings only clears the flags. As a result, a stored item never reaches the views
 * from this class.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import app.config3.StatusCodes;

/** 更多KPI列表项的数据绑定 */
public class MoreKpiItemBindingImpl extends MoreKpiItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list cell is found by its id and placed in slot 1; slot 0, the root layout, comes
        // from its binding tag.
        sViewsWithIds.put(R.id.site_hm_more_kpi_item_cell, 1);
    }
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mRootLayout;

    public MoreKpiItemBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View view) {
        // Maps two slots, index 0 for the root layout and index 1 for the list cell.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 2, sIncludes, sViewsWithIds));
    }

    public MoreKpiItemBindingImpl(DataBindingComponent bindings, View view, Object[] objs) {
        // The list cell goes to the superclass, while the root layout is kept as a field of this
        // class.
        super(bindings, view, 0, (DPGeneralListCell) objs[1]);
        this.mRootLayout = (ConstraintLayout) objs[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem item) {
        // No dirty bit or rebind is set, so storing a new item leaves the views as they are.
        this.item = item;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading the item, so this pass writes nothing to the views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2, so hasPendingBindings returns true until the first executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id CODE_135 is accepted; any other id returns false.
        if (StatusCodes.CODE_135 == variableId) {
            setItem((GenericItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
