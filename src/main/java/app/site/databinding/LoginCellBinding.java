/*
 * Connects a login card layout, with a DPCardBaseCell root, a DPGeneralListCell and a DPButton, to
 * the fields that AppDescBinding declares. It has no variables and observes no data. The mapped
 * array has three slots: the root card first, then the two ids listed below. mDirtyFlags only
 * tracks whether a pass is pending, and executeBindings clears it without touching any view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class LoginCellBinding extends AppDescBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root card, so these two ids start at 1.
        sViewsWithIds.put(R.id.listCell, 1);
        sViewsWithIds.put(R.id.login_btn, 2);
    }

    public LoginCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
                3, sIncludes, sViewsWithIds));
    }

    public LoginCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPCardBaseCell) bindings[0]
                , (DPGeneralListCell) bindings[1]
                , (DPButton) bindings[2]
        );
        // cardView is bindings[0], the root. Its tag is cleared before setRootTag stores this
        // binding on it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the single pending pass. hasPendingBindings reports true until
            // executeBindings zeroes the flag.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written here, so a pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
