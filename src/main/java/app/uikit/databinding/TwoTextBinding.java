/*
 * Binds a two-line item from two strings, topValue and bottomName. Each setter stores its value,
 * sets its own bit (0x1 for topValue, 0x2 for bottomName), notifies listeners and requests a
 * rebind. invalidateAll sets 0x4, which means everything. executeBindings clears the bits under
 * the lock and updates only the text view whose value changed, unless everything is due. The top
 * value goes to the text view in slot 2, and the bottom name goes to the superclass's textView.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velrotia.app.base.BR;

public class TwoTextBinding extends ItemTopValueBottomNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    // View Data Binding
    public long mDirtyFlags = -1L;

    public TwoTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all tagged views: the root at 0, the superclass text view at 1 and the
        // extra text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes to the superclass as textView; slots 0 and 2 stay fields of this class.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // initialize views
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means everything and is included in both masks used below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setBottomName(@Nullable String bottomName) {
        this.bottomName = bottomName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomName);
        super.requestRebind();
    }

    @Override
    public void setTopValue(@Nullable String topValue) {
        this.topValue = topValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topValue);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.topValue == variableId) {
            setTopValue((String) variable);
        } else if (BR.bottomName == variableId) {
            setBottomName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final String topValue = this.topValue;
        final String bottomName = this.bottomName;

        // Mask 0x5 (topValue or everything) drives slot 2, so the top value lands in mboundView2,
        // not in textView.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, topValue);
        }
        // Mask 0x6 sends bottomName to textView. For example, after setBottomName alone the bits
        // are 0x2, so only textView is updated and mboundView2 keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, bottomName);
        }
    }
}
