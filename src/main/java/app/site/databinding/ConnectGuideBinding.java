/*
 * Binds an eleven-slot view tree to the fields inherited from ActivityConnectBinding: a title bar,
 * two text views, two card and cell pairs, and three buttons. It has no data variables. The
 * constructor looks up the views once, hands them to the superclass and then forces a first pass.
 * executeBindings only clears the dirty flag, so pending-binding checks report true from
 * construction until that first pass runs.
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

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class ConnectGuideBinding extends ActivityConnectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // These views are found by id rather than by binding tag. Each value is the slot in the
        // bindings array that the constructor reads, so a slot changed here must also change in
        // the casts below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.txtConnectMention, 2);
        viewIdMap.put(R.id.txtConnectDes, 3);
        viewIdMap.put(R.id.content_wifi, 4);
        viewIdMap.put(R.id.cell_wifi, 5);
        viewIdMap.put(R.id.content_bluetooth, 6);
        viewIdMap.put(R.id.cell_bluetooth, 7);
        viewIdMap.put(R.id.btnNext, 8);
        viewIdMap.put(R.id.btnOther, 9);
        viewIdMap.put(R.id.btnHistory, 10);
    }

    // 初始化/数据状态标志类似 c++的bit位置操作
    public long dirtyFlags = -1L;

    public ConnectGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 covers index 0 for the root plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    public ConnectGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. Slot 10 (btnHistory) is passed
        // first, then slots 8 and 9, so reordering these casts swaps which button field receives
        // which view.
        super(bindingComponent, root, 0,
                (DPButton) bindings[10],
                (DPButton) bindings[8],
                (DPButton) bindings[9],
                (DPGeneralListCell) bindings[7],
                (DPGeneralListCell) bindings[5],
                (DPCardBaseCell) bindings[6],
                (ConstraintLayout) bindings[0],
                (DPCardBaseCell) bindings[4],
                (DPTitleBar) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets. Any nonzero value makes hasPendingBindings
            // return true until executeBindings zeroes it.
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything.
        return true;
    }
}
