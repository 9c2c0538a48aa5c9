/*
 * Binds a step row: two titles, two line views, two image views and a ConstraintLayout root,
 * driven by five primitive variables. The setters for iconVisible, title, textVisible,
 * dividerVisible and highlighted store the value and set bit 1, 2, 4, 8 or 16 in that order. Each
 * then notifies the change and requests a rebind, while invalidateAll sets bit 32. executeBindings
 * snapshots and clears the flags, computes the needed negations, and updates only the groups whose
 * mask matches. The title goes to both titles, and dividerVisible decides which of them is shown.
 * textVisible and highlighted drive firstLine and secondLine inversely, while iconVisible drives
 * stepIcon directly.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class StepItemBinding extends StepItemBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only step_iv is untagged, in slot 6. Slots 0 to 5 hold the six tagged views whose tags
        // the constructor clears.
        viewIds.put(R.id.step_iv, 6);
    }

    public long dirtyFlags = -1L;

    public StepItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 7 slots, covering indices 0 to 6.
        this(component, view, mapBindings(component, view, 7, includes, viewIds));
    }
    public StepItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[4]
                , (View) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.secondaryTitle.setTag((Object) null);
        this.stepRoot.setTag((Object) null);
        this.firstLine.setTag((Object) null);
        this.secondLine.setTag((Object) null);
        this.stepIcon.setTag((Object) null);
        this.primaryTitle.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 appears in every mask used by executeBindings (33, 34, 36, 40 and 48).
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.iconVisible == variableId) {
            // The setters take primitive booleans, so a null Boolean variable throws
            // NullPointerException when it is unboxed, and a value of the wrong type throws
            // ClassCastException.
            setIconVisible((Boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.textVisible == variableId) {
            setTextVisible((Boolean) variable);
        } else if (BR.dividerVisible == variableId) {
            setDividerVisible((Boolean) variable);
        } else if (BR.highlighted != variableId) {
            return false;
        } else {
            setHighlighted((Boolean) variable);
        }
        // Every matched id falls through to this return. Only an unknown id returns false earlier.
        return true;
    }

    @Override
    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.iconVisible);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 2, together with 32, forms mask 34, which sets the text of both titles.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.textVisible);
        super.requestRebind();
    }

    @Override
    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.dividerVisible);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean textVisibleNot;
        boolean dividerVisibleNot;
        boolean highlightedNot;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean iconVisible = this.iconVisible;
        String title = this.title;
        boolean textVisible = this.textVisible;
        boolean dividerVisible = this.dividerVisible;
        boolean highlighted = this.highlighted;
        // bit 32 is set by invalidateAll and refreshes every binding
        if ((dirtyFlags2 & 36) != 0) {
            // For example, setTextVisible(true) sets the flags to 4. Since 4 & 36 is non-zero,
            // textVisibleNot is false and firstLine is passed false. Masks 40, 48, 34 and 33 all
            // give 0 with 4, so no other view changes.
            textVisibleNot = !textVisible;
        } else {
            // This false fallback is never applied to a view, because the same mask gates the call
            // that uses it.
            textVisibleNot = false;
        }
        if ((dirtyFlags2 & 40) != 0) {
            dividerVisibleNot = !dividerVisible;
        } else {
            dividerVisibleNot = false;
        }
        if ((dirtyFlags2 & 48) != 0) {
            highlightedNot = !highlighted;
        } else {
            highlightedNot = false;
        }
        if ((dirtyFlags2 & 40) != 0) {
            // The two titles always receive opposite values. With dividerVisible true,
            // secondaryTitle gets true and primaryTitle gets false.
            AppBindingAdapter.bindVisibleOrInvisible(this.secondaryTitle, dividerVisible);
            AppBindingAdapter.bindVisibleOrInvisible(this.primaryTitle, dividerVisibleNot);
        }
        if ((dirtyFlags2 & 34) != 0) {
            // Both titles hold the same text, so switching dividerVisible changes only which one
            // is visible, not what it says.
            TextViewBindingAdapter.setText(this.secondaryTitle, title);
            TextViewBindingAdapter.setText(this.primaryTitle, title);
        }
        if ((dirtyFlags2 & 36) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.firstLine, textVisibleNot);
        }
        if ((dirtyFlags2 & 48) != 0) {
            // highlighted true passes false for secondLine, and highlighted false passes true.
            AppBindingAdapter.bindVisibleOrInvisible(this.secondLine, highlightedNot);
        }
        if ((dirtyFlags2 & 33) != 0) {
            // Mask 33 is iconVisible's bit 1 plus the full-refresh bit 32.
            AppBindingAdapter.bindVisibleOrInvisible(this.stepIcon, iconVisible);
        }
    }
}
