/*
 * Binds one active-alarm list row. The two-argument constructor maps the root and four id'd views
 * into a five-slot array, hands them to AlarmItemBaseBinding, tags the root and marks the binding
 * dirty. setVariable dispatches a value by BindingIds to one of four setters, and each of those
 * setters only stores the value in its inherited field. dirtyFlags is the only state kept here:
 * invalidateAll sets it to 16, hasPendingBindings reports whether it is nonzero, and
 * executeBindings resets it to 0 without writing to any view.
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

import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;

@SuppressWarnings("all")
public class ActiveAlarmItemBinding extends AlarmItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Slot 0 of the mapped array is the root view, and these four ids fill slots 1 to 4, which
        // is why mapBindings is asked for 5 slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.site_hm_item_active_alarm_layout, 1);
        VIEWS_WITH_IDS.put(R.id.site_hm_item_active_alarm_card_title_view, 2);
        VIEWS_WITH_IDS.put(R.id.site_hm_item_active_alarm_source, 3);
        VIEWS_WITH_IDS.put(R.id.site_hm_item_active_alarm_time, 4);
    }


    /**
     * Starts as -1, but the constructor's call to invalidateAll replaces it with 16 before the
     * binding is returned.
     */
    public long dirtyFlags = -1L;

    public ActiveAlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActiveAlarmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 2 (the title
        // view) is passed before slot 1 (the layout). A local field count of 0 means nothing is
        // observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[0], (DPCardTitleView) bindings[2],
            (ConstraintLayout) bindings[1], (DPListDescItemView) bindings[3], (DPListDescItemView) bindings[4]);
        // Clears the root cell's tag; setRootTag then records this binding on the root so that
        // later lookups from that view return it.
        this.view0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setAlarmItem(@Nullable AlarmItemBase alarmItem) {
        this.alarmItem = alarmItem;
    }

    @Override
    public void setFragment(@Nullable ActiveAlarmListFragment fragment) {
        this.fragment = fragment;
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void setFeature(@Nullable SupportFeature feature) {
        this.feature = feature;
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
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public void setSource(@Nullable String source) {
        this.source = source;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true only for the feature, fragment, alarmItem and source ids; any other id changes
     * nothing and returns false. A value whose type does not match the chosen setter throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.feature == variableId) {
            this.setFeature((SupportFeature) variable);
        } else if (BindingIds.fragment == variableId) {
            this.setFragment((ActiveAlarmListFragment) variable);
        } else if (BindingIds.alarmItem == variableId) {
            this.setAlarmItem((AlarmItemBase) variable);
        } else {
            if (BindingIds.source != variableId) {
                return false;
            }

            this.setSource((String) variable);
        }

        return true;
    }
}
