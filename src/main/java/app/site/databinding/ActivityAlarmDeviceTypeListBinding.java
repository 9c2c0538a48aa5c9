/*
 * Gives typed access to the views of one screen layout. The public constructor walks the root view
 * once and fills five slots. The private constructor casts each slot and passes it to the parent
 * class, and it wraps the header slot in a binding of its own. Every binding hook after that does
 * nothing, so this binding never changes the views after creation.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Binding of site_hm_activity_alarm_device_type_list: its views found by id, the included empty
 * content bound by its own view binding. The layout has no expressions.
 */
public class ActivityAlarmDeviceTypeListBinding extends AlarmDeviceTypeListActivityBinding {
    /**
     * Gives the array slot in which each view id is stored. Slot 0 is kept for the root, so
     * numbering starts at 1.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.card_view, 1);
        VIEWS_WITH_IDS.put(R.id.header_view, 2);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 3);
        VIEWS_WITH_IDS.put(R.id.title_bar, 4);
    }

    public ActivityAlarmDeviceTypeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and 1 to 4 for the ids above. The null means no
        // included layouts are declared to mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ActivityAlarmDeviceTypeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the header view, is passed through ContentEmptyBinding.bind, so the parent gets
        // a typed binding for that included layout rather than a bare view. A local field count of
        // 0 means no observable is watched.
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[1], ContentEmptyBinding.bind((View) bindings[2]),
                (RecyclerView) bindings[3], (DPTitleBar) bindings[4]);
        // Tags the root with this binding, so a later lookup on the same view finds it instead of
        // binding again.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this binding accepts no variable.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
