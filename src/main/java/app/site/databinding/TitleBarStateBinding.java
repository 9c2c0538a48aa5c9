/*
 * Concrete binding for a layout with a ConstraintLayout root, a DPTitleBar, a state ImageView and
 * btn_cancel and btn_sure DPButtons, passing the four inner views to FileSuccessBinding. It binds
 * no variables, so pendingFlags only records that a rebind is pending: invalidateAll sets it to 1
 * and executeBindings clears it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class TitleBarStateBinding extends FileSuccessBinding {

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

    public TitleBarStateBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root at 0, then titleBar, imgState, btn_cancel and btn_sure at 1 to 4
        // per viewIdMap; adding an id at index 5 requires raising this count.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewIdMap));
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
                // Starts true, since the constructor leaves pendingFlags at 1, and stays true
                // until executeBindings runs.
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

    public TitleBarStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Super parameters take slots 3, 4, 2, 1, that is btn_cancel, btn_sure, imgState,
        // titleBar; the casts fail if viewIdMap points one of those ids at a different slot.
        super(dataBindingComponent, view, 0, (DPButton) objArr[3], (DPButton) objArr[4], (ImageView) objArr[2], (DPTitleBar) objArr[1]);
        this.pendingFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.titleBar, 1);
        sparseIntArray.put(R.id.imgState, 2);
        sparseIntArray.put(R.id.btn_cancel, 3);
        sparseIntArray.put(R.id.btn_sure, 4);
    }
}
