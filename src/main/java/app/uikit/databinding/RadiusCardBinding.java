/*
 * Binds a card layout whose four mapped views are a ConstraintLayout root, a CardView and two
 * TextViews passed up to PopMenuItemBinding. The views react to five nullable variables: expanded,
 * opacity, checked, enabled and selected. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits, then
 * updates only the views whose bits are set. invalidateAll sets a catch-all bit that every update
 * mask contains, and null values unbox to false or 0f.
 */
package app.uikit.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class RadiusCardBinding extends PopMenuItemBinding  {

    /**
     * Null, so mapBindings looks up no included layouts and no views by id alone; every view comes
     * from its binding tag.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray includedViews = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public RadiusCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views from the root: index 0 is the constraint root, 1
        // the card, and 2 and 3 the two TextViews for the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, includedViews));
    }
    public RadiusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared once its reference is held, and setRootTag then tags
        // the root with this binding so the binding can be found again from the view.
        this.constraintRoot.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets every bit dirty, so the first executeBindings applies all current values, including
        // nulls as false, 0f and a 0dp radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; because 0x20 is in all five update masks, any bits
                // that were pending are still covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so a single set bit is enough to mean a pass is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter. A value of the wrong type throws ClassCastException
     * at the cast, while null passes through. An unknown id returns false so the caller knows this
     * binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.opacity == variableId) {
            setOpacity((Float) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // The value is stored before its bit is set under the lock, so a pass that later sees 0x1
        // reads this value or a newer one.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setOpacity(@Nullable Float Opacity) {
        this.mOpacity = Opacity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.opacity);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * Nothing here is an observable field (the superclass received a field count of 0), so no
     * change is ever handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; a setter that runs after this point
        // sets its bit again and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = mExpanded;
        java.lang.Float opacity = mOpacity;
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean enabled = mEnabled;
        java.lang.Boolean selected = mSelected;
        boolean selectedUnboxed = false;
        // Each value is unboxed only when its own bit or the 0x20 bit is set. Example: after
        // setChecked(null), the flags are 0x4, and 0x4 & 0x24 is non-zero, so checkedUnboxed
        // becomes false from safeUnbox.
        boolean expandedUnboxed = (dirtyFlags & 0x21L) != 0 ? ViewDataBinding.safeUnbox(expanded) : false;
        float cardRadius = 0f;
        float opacityUnboxed = (dirtyFlags & 0x22L) != 0 ? ViewDataBinding.safeUnbox(opacity) : 0f;
        boolean checkedUnboxed = (dirtyFlags & 0x24L) != 0 ? ViewDataBinding.safeUnbox(checked) : false;
        long enabledDirtyFlags = dirtyFlags & 0x28L;
        if (enabledDirtyFlags != 0) {
            boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirtyFlags != 0) {
                dirtyFlags |= enabledUnboxed ? 0x80L : 0x40L;
            }
            // enabled cards get rounded corners, others none
            Resources resources;
            int radiusDimen;
            // Example: setEnabled(true) gives flags 0x8, and 0x8 & 0x28 is non-zero, so the 12dp
            // dimension is read; false or null reads the 0dp one.
            if (enabledUnboxed) {
                resources = cardView.getResources();
                radiusDimen = R.dimen.common_size_12dp;
            } else {
                resources = cardView.getResources();
                radiusDimen = R.dimen.common_size_0dp;
            }
            // getDimension returns the value in pixels for the current display, which is the unit
            // CardView.setRadius takes.
            cardRadius = resources.getDimension(radiusDimen);
        }
        long selectedDirtyFlags = dirtyFlags & 0x30L;
        if (selectedDirtyFlags != 0) {
            selectedUnboxed = ViewDataBinding.safeUnbox(selected);
        }

        // Views are written only after all values are computed, and each write uses the same mask
        // as its value, so a default such as false never reaches a view whose bit is clear.
        if ((dirtyFlags & 0x28L) != 0) {
            this.cardView.setRadius(cardRadius);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.cardView, expandedUnboxed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // true keeps the title to one line; false lets it wrap.
            this.titleText.setSingleLine(checkedUnboxed);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.titleText, opacityUnboxed);
        }
        if (selectedDirtyFlags != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.subtitleText, selectedUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): opacity
        flag 2 (0x4L): checked
        flag 3 (0x8L): enabled
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
        flag 6 (0x40L): enabled is false
        flag 7 (0x80L): enabled is true
    flag mapping end*/
}
