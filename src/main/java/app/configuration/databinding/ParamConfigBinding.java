/*
 * Binds a card layout whose only bound behaviour turns off the click animation on cardCell. The
 * one-argument constructor maps the views into a four-slot array, and the array constructor hands
 * the card, list cell and title view to the superclass, keeps the root, clears the binding tags
 * and calls invalidateAll. executeBindings applies the setting whenever the 0x1 bit from
 * invalidateAll is pending, because no variable exists to set any other bit.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * BindingImpl
 */
public class ParamConfigBinding extends GunConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids fill slots 2 and 3. Slots 0 and 1 are the tagged root and card.
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.param_config_view, 3);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public ParamConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public ParamConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[1], (DPGeneralListCell) bindings[3],
                (DPContentTitleView) bindings[2]);
        cardCell.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passing false turns the card's click animation off, and this is applied again after
            // each invalidateAll.
            DPCardBaseCell.bindClickAnimationEnable(cardCell,false);
        }
    }
}
