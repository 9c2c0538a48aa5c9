/*
 * Binds a scroll-view layout with one text view to a nullable String. setText stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings copies the stored text into the text
 * view whenever 0x1 or the full-refresh bit 0x2 is set. viewIdMap is null, so mapBindings finds
 * both views by tag: the scroll view at slot 0 and the text view at slot 1.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

/**
 * 数据绑定类
 *
 */
public class ScrollTextBinding extends ScrollTextBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    
    @NonNull
    public final TextView mboundView1;
    /**
     * Starts at -1 with every bit set, and invalidateAll in the constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1;
    
    public ScrollTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    
    public ScrollTextBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ScrollView) bindings[0]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // Example: after setText("a") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // view receives "a"; with the flags at 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and falls inside the 0x3 mask, so an invalidate rewrites
            // the text even if setText was never called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable is cast to String, so a value of any other type throws ClassCastException
        // here.
        if (BR.text == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
