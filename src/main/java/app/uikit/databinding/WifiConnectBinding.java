/*
 * Binds a Wi-Fi connect screen that embeds a SelectAppOrHistoryBinding as toolbar. It drives the
 * toolbar root, the input edit text and a Group from two nullable Booleans: enabled (variable
 * BR.wifiEnabled) and loading. The nested binding is tied in at each step. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to toolbar, and a
 * whole-binding change in toolbar marks this binding dirty. The dirty bits are 1 for a toolbar
 * change, 2 for enabled, 4 for loading and 8 for invalidateAll. executeBindings adds bits 16 to
 * 128 to its local snapshot only to select branches.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class WifiConnectBinding extends IntermediateActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // The include belongs to the view in slot 0, and its SelectAppOrHistoryBinding is stored
        // in slot 3 of the bindings array.
        includes.setIncludes(0, new String[]{"uikit_select_app_or_history"}, new int[]{3}, new int[]{R.layout.uikit_select_app_or_history});
        viewIds = new SparseIntArray();
        // Slots 4 to 7 are untagged views found by id. Slots 1 and 2 are the tagged edit text and
        // group.
        viewIds.put(R.id.tvConnectedWifi, 4);
        viewIds.put(R.id.textScanWifi, 5);
        viewIds.put(R.id.textManualWifi, 6);
        viewIds.put(R.id.btnNext, 7);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group wifiGroup;

    public WifiConnectBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 8, includes, viewIds));
    }

    public WifiConnectBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 reserves one local field, id 0, which onFieldChange handles as the toolbar
        // binding.
        super(component, root, 1
                , (SelectAppOrHistoryBinding) bindings[3]
                , (Button) bindings[7]
                , (EditText) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[4]
        );
        // This makes this binding the container of toolbar, so the nested binding's rebind
        // requests go through this one.
        setContainedBinding(this.toolbar);
        this.inputEditText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.wifiGroup = (Group) bindings[2];
        this.wifiGroup.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The included binding is invalidated too, so a full refresh also redraws the toolbar's
        // own content.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is checked outside the lock, once this binding's own flags are found
        // clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.wifiEnabled == variableId) {
            // The variable is wifiEnabled, but it is stored through setEnabled. The matching
            // notification also uses BR.wifiEnabled.
            setEnabled((Boolean) variable);
        } else if (BR.loading != variableId) {
            return false;
        } else {
            setLoading((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.wifiEnabled);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean enableLinearLayoutView;
        boolean isLoadingSnapView;
        boolean enabledNot;
        boolean enabledGroupView;
        boolean isNullAndLoading;
        boolean notNullAndNotLoading;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean value = this.enabled;
        Boolean value2 = this.loading;
        // Mask 10 is the enabled bit 2 plus the full-refresh bit 8.
        if ((dirtyFlags2 & 10) != 0) {
            isNullAndLoading = value == null;
            notNullAndNotLoading = value != null;
            if ((dirtyFlags2 & 10) != 0) {
                if (isNullAndLoading) {
                    // Bit 32 marks enabled as null, and bit 16 marks it as non-null. Only bit 16
                    // is tested afterwards, where it gates computing enabledNot.
                    dirtyFlags2 |= 32;
                } else {
                    dirtyFlags2 |= 16;
                }
            }
            if ((10 & dirtyFlags2) != 0) {
                if (notNullAndNotLoading) {
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 64;
                }
            }
        } else {
            isNullAndLoading = false;
            notNullAndNotLoading = false;
        }
        if ((dirtyFlags2 & 12) != 0) {
            // Mask 12 is the loading bit 4 plus bit 8. A null loading value unboxes to false.
            isLoadingSnapView = ViewDataBinding.safeUnbox(value2);
        } else {
            isLoadingSnapView = false;
        }
        if ((16 & dirtyFlags2) != 0) {
            // This runs only when enabled is non-null. The null case is already handled by
            // isNullAndLoading below.
            enabledNot = !ViewDataBinding.safeUnbox(value);
        } else {
            enabledNot = false;
        }
        if ((dirtyFlags2 & 10) != 0) {
            // enabled TRUE shows the edit text and hides the group. FALSE hides the edit text and
            // shows the group. null likewise hides the edit text and shows the group.
            enableLinearLayoutView = notNullAndNotLoading ? value.booleanValue() : false;
        } else {
            enableLinearLayoutView = false;
        }
        // the group stays visible while no state is set, otherwise it follows the negated state
        if ((10 & dirtyFlags2) != 0) {
            if (isNullAndLoading) {
                enabledGroupView = true;
            } else {
                enabledGroupView = enabledNot;
            }
        } else {
            enabledGroupView = false;
        }
        if ((12 & dirtyFlags2) != 0) {
            // The toolbar's root view is shown or hidden by loading alone, independent of enabled.
            AppBindingAdapter.bindVisibleOrGone(this.toolbar.getRoot(), isLoadingSnapView);
        }
        if ((dirtyFlags2 & 10) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.inputEditText, enableLinearLayoutView);
            AppBindingAdapter.bindVisibleOrInvisible(this.wifiGroup, enabledGroupView);
        }
        // The toolbar's pending bindings run on every pass, after the outer views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered here, and it is the toolbar binding.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSelectAppOrHistory((SelectAppOrHistoryBinding) object, fieldId);
    }

    public final boolean onChangeSelectAppOrHistory(SelectAppOrHistoryBinding selectAppOrHistory, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 1. No mask in executeBindings tests that
        // bit, so it just makes work pending, and the next pass runs the toolbar's bindings.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
