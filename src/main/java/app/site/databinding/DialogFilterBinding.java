/*
 * Concrete binding for the filter dialog layout. It locates nine views by slot, hands eight of
 * them to its FilterAlarmLevelDialogBinding parent and keeps the root layout itself. It binds no
 * variables, so its only state is a dirty flag marking whether a rebind is pending. Construction
 * sets that flag and schedules a rebind, and executeBindings just clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.list.DPContentTitleView;

public class DialogFilterBinding extends FilterAlarmLevelDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * fill slots 1 to 8.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.site_hm_dialog_filter_title, 1);
        viewIdMap.put(R.id.site_hm_dialog_filter_time_title, 2);
        viewIdMap.put(R.id.site_hm_dialog_filter_time_layout, 3);
        viewIdMap.put(R.id.site_hm_dialog_filter_start_time, 4);
        viewIdMap.put(R.id.site_hm_dialog_filter_end_time, 5);
        viewIdMap.put(R.id.site_hm_dialog_filter_date_picker, 6);
        viewIdMap.put(R.id.site_hm_dialog_filter_level_title, 7);
        viewIdMap.put(R.id.site_hm_dialog_filter_level_recycler_view, 8);
    }

    public DialogFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for the mapped ids and fills an array of 9 slots, one per id plus
        // the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public DialogFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to the types the parent constructor takes, in its parameter order
        // rather than slot order. For example, slot 6 goes first as the date picker and slot 1
        // goes last as the title text. A view of another type at one of these ids fails the cast.
        super(bindingComponent, root, 0
        , (DPDatePicker) bindings[6]
        , (DPButton) bindings[5]
        , (RecyclerView) bindings[8]
        , (DPContentTitleView) bindings[7]
        , (DPButton) bindings[4]
        , (LinearLayout) bindings[3]
        , (DPContentTitleView) bindings[2]
        , (TextView) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so the
        // view can be traced back to its binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark a pending rebind, because this binding has no
                // variables to track separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and the value is ignored, so true is returned even though
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
