/*
 * Binds a FunItem to a row layout. setFunItem or setVariable stores the item in the inherited
 * funItem field, sets dirty bit 0x1 and schedules a rebind. executeBindings then reads the item's
 * FunInfo to set the icon drawable, the icon's visibility and the name text. A full rebind (bit
 * 0x2, set by invalidateAll) also applies a fixed stroke width to nameText. mDirtyFlags is shared
 * by the setters and the binding pass and is touched only under the object lock.
 */
package app.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class FunItemBinding3 extends FunItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rightRow and reddot are found by id into slots 3 and 4 of the 5-slot array; slots 0 to 2
        // come from binding tags.
        sViewsWithIds.put(R.id.rightRow, 3);
        sViewsWithIds.put(R.id.reddot, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FunItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FunItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match FunItemBindingBase: the ImageView in slot 1, the TextView
        // in slot 2, reddot from slot 4, then rightRow from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags on the three tagged views; the id-found reddot and rightRow are
        // not touched.
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit, so this pass refreshes the item-driven views and also reapplies
     * the stroke width.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.funItem is accepted; any other id returns false without storing anything.
        if (BR.funItem == variableId) {
            setFunItem((com.velrotia.app.uikit.views.funview.FunItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same item again still marks it dirty and schedules a rebind.
     */
    @Override
    public void setFunItem(@Nullable com.velrotia.app.uikit.views.funview.FunItem FunItem) {
        this.funItem = FunItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so changes made during the pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // FunItem
        com.velrotia.app.uikit.views.funview.FunItem FunItem = funItem;
        // FunItem != null
        boolean funItemJavaLangObjectNull = false;
        // FunItem.funInfo
        com.velrotia.app.base.bean.FunInfo funItemFunInfo = null;
        // FunItem.funInfo.iconImg
        android.graphics.drawable.Drawable funItemFunInfoIconImg = null;
        // funItemFunInfo != null
        boolean funItemFunInfoJavaLangObjectNull = false;
        // FunItem.funInfo.nameRes
        java.lang.String funItemFunInfoNameRes = null;

        // A null item or a null funInfo leaves both the drawable and the name null.
        if ((dirtyFlags & 0x3L) != 0) {
            funItemJavaLangObjectNull = (FunItem) != (null);
            if (funItemJavaLangObjectNull) {


                funItemFunInfo = FunItem.getFunInfo();
            }
            funItemFunInfoJavaLangObjectNull = (funItemFunInfo) != (null);
            if (funItemFunInfoJavaLangObjectNull) {


                funItemFunInfoIconImg = funItemFunInfo.getIconImg();
                funItemFunInfoNameRes = funItemFunInfo.getNameRes();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // bindVisibleOrGone receives false when there is no drawable, so an info without
                // an icon hides the image view. The null drawable is still passed to
                // setImageDrawable.
                com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.iconImage, funItemFunInfoIconImg != null);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, funItemFunInfoIconImg);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, funItemFunInfoNameRes);
        }
        // This tests 0x2 alone. After only setFunItem the flags are 0x1, and 0x1 & 0x2 = 0, so the
        // stroke width is set on full rebinds and not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {

                com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.nameText, (float) 0.7);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): funItem
        flag 1 (0x2L): null
    flag mapping end*/
}
