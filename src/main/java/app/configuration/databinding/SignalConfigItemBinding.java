/*
 * Binds a row layout with a selection icon and two text views to a nullable Boolean named
 * selected. setSelected sets dirty bit 0x1 and requests a rebind. executeBindings shows or hides
 * the icon from the unboxed value, and only on a full refresh (bit 0x2) applies a fixed 0.4 text
 * stroke width to the label. The row's name view is found through viewIdMap at slot 3, and the
 * root sits at slot 0.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.velrotia.app.configuration.R;

/**
 * 数据绑定类
 *
 */
public class SignalConfigItemBinding extends SignalConfigItemBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.cfg_signal_config_item_name, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public SignalConfigItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public SignalConfigItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slot 3 holds the view found by cfg_signal_config_item_name, and slots 1 and 2 hold the
        // tagged views whose tags are cleared below.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.selectedIcon.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            // The variable is cast to Boolean before it reaches setSelected, so a value of another
            // type throws here.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        boolean selectedSafeUnbox = false;

        // Example: setSelected(null) leaves the flags at 0x1 and safeUnbox yields false, so the
        // icon goes through bindVisibleOrGone with false.
        if ((dirtyFlags & 0x3L) != 0) {


                // read safeUnbox(selected)
                selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.selectedIcon, selectedSafeUnbox);
        }
        // Only invalidateAll sets 0x2, so the stroke width is applied at construction and on later
        // invalidations, not on each change of selection.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.labelView, 0.4f);
        }
    }
}
