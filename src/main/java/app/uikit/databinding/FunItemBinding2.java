/*
 * Binds a FunItem to a grid cell made of an icon, a label and a red dot view inside a
 * ConstraintLayout root. setFunItem stores the item, raises dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the item's FunInfo and pushes its drawable onto the icon and its name
 * string onto the label. Bit 0x2 is the full-rebind bit that invalidateAll sets from the
 * constructor, and with no observed fields the views change only on a new item or a full
 * invalidation.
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

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.funview.FunItem;

public class FunItemBinding2 extends FunGridItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The red dot carries no expression, so it is found by id and stored in slot 3; that is
        // why mapBindings allocates 4 slots and why no bind step touches it.
        sViewsWithIds.put(R.id.reddot, 3);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;

    public long mDirtyFlags = -1L;

    public FunItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FunItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root, 1 the icon, 2 the label and 3 the red dot; local
        // field count 0 means no field is observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        this.icon.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing; 0x2 alone still passes the 0x3 test in
            // executeBindings, so both views are refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.funItem == variableId) {
            // A non-null value that is not a FunItem throws ClassCastException.
            setFunItem((FunItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFunItem(@Nullable FunItem funItem) {
        this.mFunItem = funItem;
        synchronized (this) {
            // Bit 0x1 marks a new item, and requestRebind schedules executeBindings to apply it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.funItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FunItem funItem = this.mFunItem;
        java.lang.String funInfoNameRes = null;
        com.velrotia.app.base.bean.FunInfo funInfo = null;
        android.graphics.drawable.Drawable funInfoIconImg = null;

        // A null item or a null FunInfo leaves the drawable and the name null, so the icon and the
        // label are cleared instead of keeping the previous item's content.
        if ((dirtyFlags & 0x3L) != 0) {


                // read (funItem) != (null)
                if (funItem != null) {
                    // read funItem.getFunInfo()
                    funInfo = funItem.getFunInfo();
                }


                if (funInfo != null) {
                    // read funItem.getFunInfo().getNameRes()
                    funInfoNameRes = funInfo.getNameRes();
                    // read funItem.getFunInfo().getIconImg()
                    funInfoIconImg = funInfo.getIconImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, funInfoIconImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, funInfoNameRes);
        }
    }
}
