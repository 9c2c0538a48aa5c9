/*
 * Fills a setting row from a FunItem: the left icon's drawable and visibility, the title from the
 * item's name, and the subtitle from an itemValue entry in the item's argument map. setFunItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings then snapshots and clears
 * those bits under the lock, walks the null-guarded chain funItem, funInfo, args, and writes all
 * four view properties in one batch.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class FunItemBinding extends SettingItemBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 4 to 6 of the seven-entry bindings array, slot 0 is the root
        // layout, and slots 1 to 3 are views found by their tags.
        sViewsWithIds.put(R.id.rightRow, 4);
        sViewsWithIds.put(R.id.reddot, 5);
        sViewsWithIds.put(R.id.line1, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FunItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FunItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order, so slot 6 is
        // passed second and slot 5 fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.leftIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        if (BR.funItem == variableId) {
            setFunItem((com.velrotia.app.uikit.views.funview.FunItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunItem(@Nullable com.velrotia.app.uikit.views.funview.FunItem FunItem) {
        this.mFunItem = FunItem;
        synchronized(this) {
            // Bit 0x1 marks the item dirty, notifyPropertyChanged informs listeners on this
            // binding, and requestRebind schedules executeBindings.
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
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so a change that arrives during
            // this pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.uikit.views.funview.FunItem funItem = this.mFunItem;
        Drawable funInfoLeftIconImg = null;
        java.lang.String funInfoGetName = null;
        java.lang.Object funInfoLeftIconImgItemValue = null;
        boolean funInfoLeftIconImgBooleanLeftIconInt0Left = false;
        java.util.Map<java.lang.String, java.lang.Object> funInfoArgs = null;
        com.velrotia.app.base.bean.FunInfo funInfo = null;

        // The mask 0x3 covers both the item bit and the invalidate bit, so either kind of change
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (funItem != null) {
                // read funItem.funInfo
                funInfo = funItem.getFunInfo();
            }


            // When funItem or funInfo is null, every local keeps its default: the icon is hidden
            // with a null drawable, and both texts are set to null.
            if (funInfo != null) {
                // read funItem.funInfo.leftIconImg
                funInfoLeftIconImg = funInfo.getIconImg();
                // read funItem.funInfo.name
                funInfoGetName = funInfo.getNameRes();
                // read funItem.funInfo.args
                funInfoArgs = funInfo.getArgs();
            }


            // A missing itemValue key gives an empty subtitle, while a null args map leaves the
            // subtitle null; for args {itemValue=42}, toString makes the subtitle "42".
            if (funInfoArgs != null) {
                // read funItem.funInfo.args.getOrDefault("itemValue", "")
                funInfoLeftIconImgItemValue = funInfoArgs.getOrDefault("itemValue", "");
            }


            // read funItem.funInfo.leftIconImg != null
            funInfoLeftIconImgBooleanLeftIconInt0Left = (funInfoLeftIconImg) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.leftIcon, funInfoLeftIconImgBooleanLeftIconInt0Left);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, funInfoLeftIconImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, funInfoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, funInfoLeftIconImgItemValue != null ? funInfoLeftIconImgItemValue.toString() : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): funItem
        flag 1 (0x2L): null
    flag mapping end*/
}
