/*
 * Binds an open-site menu row whose root is a ConstraintLayout and whose only id'd child, a
 * DPGeneralListCell, goes to OpenSiteMenuBaseBinding. setVariable accepts the openSiteType id and
 * passes the value to setOpenSiteType, which only stores it. dirtyFlags is set to 2 by
 * invalidateAll during construction, read by hasPendingBindings and reset to 0 by executeBindings,
 * which writes to no view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingids.BindingIds;

import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

@SuppressWarnings("all")
public class OpenSiteMenuItemBinding extends OpenSiteMenuBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 0 is the root and this id takes slot 1, hence the count of 2 given to mapBindings.
        VIEWS_WITH_IDS.put(R.id.hm_open_site_menu, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 and is overwritten with 2 by the constructor's call to invalidateAll.
     */
    public long dirtyFlags = -1L;

    public OpenSiteMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public OpenSiteMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // any input.
        super(bindingComponent, root, 0, (DPGeneralListCell) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setOpenSiteType(@Nullable OpenSiteTypeInfo openSiteType) {
        this.openSiteType = openSiteType;
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Any id other than openSiteType stores nothing and returns false.
        if (BindingIds.openSiteType == variableId) {
            this.setOpenSiteType((OpenSiteTypeInfo) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
