/*
 * Concrete binding for a settings dialog layout. It maps a ConstraintLayout root, a RecyclerView,
 * two TextViews and two DPButtons out of the inflated view and hands the inner views to
 * BranchDefinitionActivityBinding. It binds no variables: pendingFlags only tracks whether a
 * rebind is pending, with invalidateAll raising it and executeBindings clearing it.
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
import com.velrotia.jalrevia.button.DPButton;

public class SettingsDialogBinding extends BranchDefinitionActivityBinding {

    /**
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * viewIdMap.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long pendingFlags;

    public SettingsDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills an array of 6 slots, with the root at index 0 and the ids in viewIdMap
        // at 1 to 5; a new entry above index 5 needs this count raised or the array is too short.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    public SettingsDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Super arguments are taken by slot number, not in order: cancel (3), cancel_tv (2),
        // confirm_tv (5), settings_rv (1), sure (4).
        super(dataBindingComponent, view, 0, (DPButton) objArr[3], (TextView) objArr[2], (TextView) objArr[5], (RecyclerView) objArr[1], (DPButton) objArr[4]);
        this.pendingFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // The root tag used for mapping is cleared. setRootTag then records this binding on the
        // view, and invalidateAll moves pendingFlags from -1 to 1 and requests the first rebind.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.settings_rv, 1);
        sparseIntArray.put(R.id.cancel_tv, 2);
        sparseIntArray.put(R.id.cancel, 3);
        sparseIntArray.put(R.id.sure, 4);
        sparseIntArray.put(R.id.confirm_tv, 5);
    }
}
