/*
 * Binds a scrolling export-parameter dialog whose only bound content is an included single-time
 * item layout. The other views, the title, two RecyclerViews, the cancel and confirm texts and the
 * progress layout, are found by id and handed to the base class. The included binding is observed
 * as local field 0: when it reports a change to all its properties, onChangeSingleTimeItem sets
 * bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to the included binding so that it refreshes, reports and observes together with this one.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.BR;
import com.velrotia.app.configuration.R;

public class ExportParamDialogBinding extends ExportParamDialogBase  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots, the same count passed to mapBindings; the include sits inside slot 1, the
        // content layout, and its binding is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_data_export_param_single_time"},
            new int[] {2},
            new int[] {com.velrotia.app.configuration.R.layout.item_data_export_param_single_time});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 3 to 10 and are cast in the constructor in the base class's
        // parameter order.
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.view_duration_list, 4);
        sViewsWithIds.put(R.id.view_period_list, 5);
        sViewsWithIds.put(R.id.view_btn_layout, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
        sViewsWithIds.put(R.id.view_progress, 10);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mRootView;
    // variables
    public long mDirtyFlags = -1L;

    public ExportParamDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included singleTimeItem
        // binding.
        super(bindingComponent, root, 1
        ,(LinearLayoutCompat) bindings[1]
        ,(DataExportSingleTimeItemBinding) bindings[2]
        ,(View) bindings[8]
        ,(TextView) bindings[7]
        ,(TextView) bindings[9]
        ,(TextView) bindings[3]
        ,(LinearLayout) bindings[6]
        ,(RecyclerView) bindings[4]
        ,(RecyclerView) bindings[5]
        ,(LinearLayout) bindings[10]
        );
        this.mRootView = (android.widget.ScrollView) bindings[0];
        this.mRootView.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included binding as a child so it binds along with this one.
        setContainedBinding(this.singleTimeItem);
        setRootTag(root);
        invalidateAll();
    }

    public ExportParamDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is kept for changes reported by the included
                // layout.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh reaches its views.
        singleTimeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (singleTimeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, although the dialog declares no variables of its own.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it observes with the same lifecycle as this dialog.
        singleTimeItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
                case 0 :
                    return onChangeSingleTimeItem((app.configuration.databinding.DataExportSingleTimeItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSingleTimeItem(app.configuration.databinding.DataExportSingleTimeItemBinding SingleTimeItem, int fieldId) {
        // Only a change to all properties marks bit 0x1; changes to single properties of the
        // include return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without reading them because no view here depends on bit 0x1 or 0x2;
        // the include rebinds through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // only the included layout has bindings
        executeBindingsOn(singleTimeItem);
    }
}
