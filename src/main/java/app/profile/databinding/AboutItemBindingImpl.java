/*
 * Concrete binding for the about list item that copies a FunItem onto its views. Pending work is
 * kept as bits in dirtyFlags: setFunItem sets 0x1 and invalidateAll sets 0x2, each then requesting
 * a rebind. executeBindings takes and clears the bits under the lock before touching any view.
 */
package app.profile.databinding;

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

import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.funview.FunItem;

public class AboutItemBindingImpl extends AboutItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x2, so the
     * first pass applies both the item and the fixed stroke width.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Views without a binding tag are found by id; rightRow fills slot 3 of the four-slot
        // bindings array, which the constructor passes on as the icon.
        viewIdMap.put(R.id.rightRow, 3);
    }

    public AboutItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    public AboutItemBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View view,
        @NonNull Object[] bindings
    ) {
        super(component, view, 0, (TextView) bindings[1], (View) bindings[2], (ImageView) bindings[3]);
        rootLayout = (ConstraintLayout)bindings[0];
        // The tags were only needed by mapBindings to place views into the array, so they are
        // cleared once the views are stored.
        rootLayout.setTag(null);
        textName.setTag(null);
        divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isHandled = false;
        if (BR.funItem == variableId) {
            setFunItem((FunItem) value);
            isHandled = true;
        }
        // Returns false for any variable id other than funItem, so the caller can tell the value
        // was not applied.
        return isHandled;
    }

    @Override
    public void setFunItem(@Nullable FunItem item) {
        super.funItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.funItem);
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
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean toDivider = false;
        int visiBoolean = 0;
        FunInfo funinfo1 = null;
        FunItem item = this.funItem;

        String name = null;
        // Either a new item or a full invalidate refreshes text and divider; with a null item the
        // name stays null and the divider is hidden.
        if ((flags & 0x3) != 0) {
            if (item != null) {
                funinfo1 = item.getFunInfo();
                toDivider = item.isShowRedDot();
            }
            if ((flags & 0x3) != 0) {
                if (toDivider) {
                    flags |= 0x8;
                }
                else {
                    flags |= 0x4;
                }
            }
            if (funinfo1 != null) {
                name = funinfo1.getNameRes();
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE: an item whose isShowRedDot is true shows
            // the divider, otherwise the divider keeps its space but is hidden.
            visiBoolean = toDivider ? 0x0 : 0x4;
        }

        if ((flags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.textName, name);
            this.divider.setVisibility(visiBoolean);
        }
        // The stroke width is constant, so it is applied only on a full invalidate (bit 0x2), not
        // after each setFunItem.
        if ((flags & 0x2) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.textName, 0.7f);
        }
    }
}
