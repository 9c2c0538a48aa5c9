/*
 * Binds a checkable row whose text and checked state come from one DeviceSectionItemWrapper.
 * setItem stores the item, raises bit 1 and requests a rebind; invalidateAll raises bit 2. When
 * either bit is set, executeBindings reads the item, pushes isChecked to the check state and to
 * the visibility of frameLayout2, and pushes getContent to the text. A null item yields an
 * unchecked row, null text and a hidden frameLayout2.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class SectionItemCheckBinding extends SectionItemCheckBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatCheckedTextView checkedText;
    public long dirtyFlags = -1L;
    public SectionItemCheckBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: the root frame at 0, frameLayout2 at 1 and checkedText at 2. All are found
        // through tags, since viewsWithIds is null.
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }
    public SectionItemCheckBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (View) bindings[1]
        );
        this.frameLayout2.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.checkedText = (AppCompatCheckedTextView) bindings[2];
        this.checkedText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit value 2 is the invalidate-all mark; setItem uses bit 1.
                dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value that is not a wrapper throws ClassCastException here; null is accepted.
            setItem((DeviceSectionItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceSectionItemWrapper item) {
        this.item = item;
        synchronized(this) {
            // executeBindings re-reads the item only after this bit or the invalidate bit has been
            // set.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setItem call made during the
            // pass schedule a new pass rather than be swallowed.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        DeviceSectionItemWrapper item = this.item;
        // Mask 0x3 covers both the item bit and the invalidate bit.
        long itemChanged = flags & 0x3L;
        boolean itemIsChecked;
        String itemContent;

        // Example: a wrapper with isChecked true shows frameLayout2, checks the text view and sets
        // its content as the text. With a null item, the defaults below apply instead.
        if (itemChanged != 0 && item != null) {
                    itemIsChecked = item.isChecked();
                    itemContent = item.getContent();
        } else {
            itemIsChecked = false;
            itemContent = null;
        }
        if (itemChanged != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.frameLayout2, itemIsChecked);
            this.checkedText.setChecked(itemIsChecked);
            // The adapter leaves the text untouched when the new value equals the current one.
            TextViewBindingAdapter.setText(this.checkedText, itemContent);
        }
    }
}
