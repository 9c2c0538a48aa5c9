/*
 * Binds an item layout whose root ConstraintLayout is found by its tag and whose four inner views
 * are found by id and handed to the base class: a LinearLayout, a text view, an ImageView and a
 * RecyclerView. There are no variables or observed fields. The only state is a dirty bit that
 * invalidateAll sets and executeBindings clears, and no view is written here.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public class SignalConfigItemBinding3 extends SignalConfigItemBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 4; slot 0 is the root,
     * which is found by its tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cfg_signal_config_item_root, 1);
        sparseIntArray.put(R.id.cfg_signal_config_item_name, 2);
        sparseIntArray.put(R.id.cfg_signal_config_item_icon, 3);
        sparseIntArray.put(R.id.cfg_signal_config_item_recycleView, 4);
    }

    public SignalConfigItemBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus the four id-mapped slots, so adding another view id
        // means raising this count.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public SignalConfigItemBinding3(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields to register. The views are
        // passed in the base's parameter order, which is not the slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit marks a full rebind, and requestRebind schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, a pass only clears the flags, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
