/*
 * Binds a layout made of a constraint-layout root, a text view and two buttons, exposing the views
 * and accepting a single flag variable. The first constructor has mapBindings collect four views,
 * with the root at slot 0 and the three ids in viewIdMap at slots 1 to 3, then hands them to the
 * second constructor, which passes the text view and buttons to the base class. executeBindings
 * writes nothing to the views and only clears dirtyFlags, so hasPendingBindings reports true from
 * construction until the first execution.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
public class ExitDeviceInfoBinding extends ExitDeviceInfoBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers index the bindings array: tv1 goes to 1, exit_btn to 2 and
        // view_dev_info_btn to 3.
        viewIdMap.put(R.id.tv1, 1);
        viewIdMap.put(R.id.exit_btn, 2);
        viewIdMap.put(R.id.view_dev_info_btn, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public ExitDeviceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public ExitDeviceInfoBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The base class takes its arguments in a different order from the slots: the exit button
        // (slot 2), then the text (slot 1), then the details button (slot 3).
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2], (android.widget.TextView) bindings[1], (android.widget.Button) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets, and any nonzero value makes
                // hasPendingBindings return true.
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
        if (BR.flag == variableId) {
            // The value is cast to Boolean and then unboxed into setFlag's boolean parameter.
            setFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setFlag(boolean Flag) {
        // Only stores the value; dirtyFlags stays as it is and no rebind is requested, since no
        // view reads the flag.
        this.flag = Flag;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
