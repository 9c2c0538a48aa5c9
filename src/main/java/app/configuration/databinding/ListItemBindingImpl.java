/*
 * Binds one GenericItem<InspectionInfo> to a list row, filling the title and value text views and
 * setting visibility on an icon and a divider. setItem stores the item, sets flag 0 and requests a
 * rebind. invalidateAll replaces all flags with flag 1. executeBindings takes and clears the flags
 * under the lock, then pushes values to the views when either flag is set. No observable fields
 * are registered, so onFieldChange never reports a change.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import app.inspection.InspectionInfo;

public class ListItemBindingImpl extends ListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view in this row is reached through a binding tag, so no id-only views
     * need mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Its visibility follows item.data.passedWithoutFailure through bindVisibleOrInvisible.
     */
    @NonNull
    public final ImageView mboundView3;
    /**
     * Its visibility follows item.showDivider.
     */
    @NonNull
    public final View mboundView4;

    public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. Slot 0 is the root, 1 and 2 are the two text views handed
        // to the base class, and 3 and 4 are the icon and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist. onFieldChange is therefore
        // never fed anything it must handle.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, so the tag can be used
        // for other purposes later.
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);

        // Links the root view to this binding so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass, which fills the views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending flag 0. Nothing is lost, because
                // executeBindings tests both flags with the same 0x3 mask.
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
        // BR.item is the only id this binding accepts. Any other id returns false, and a value of
        // another type makes the cast throw.
        if (BR.item == variableId) {
            setItem((GenericItem<InspectionInfo>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GenericItem<InspectionInfo> item) {
        // The field is written before the flag is set, so the pass triggered by the flag always
        // reads the new item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // The flags are copied and zeroed inside one lock. A setItem that arrives during this pass
        // sets a fresh flag and schedules another pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemGetValue = null;
        InspectionInfo itemGetData = null;
        boolean itemShowDivider = false;
        String itemGetTitle = null;
        GenericItem<InspectionInfo> item = this.item;
        boolean passedWithoutFailure = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both texts are set to null, and the icon and divider both
                // receive false.
                if (item != null) {
                    // read item.value
                    itemGetValue = item.getValue();
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.data
                    itemGetData = item.getData();
                    // read item.showDivider
                    itemShowDivider = item.isShowDivider();
                }

                // A null data object leaves passedWithoutFailure false, so the icon receives false
                // even when the item exists.
                if (itemGetData != null) {
                    // read item.data.passedWithoutFailure
                    passedWithoutFailure = itemGetData.isPassedWithoutFailure();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView3, passedWithoutFailure);
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView4, itemShowDivider);
            TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
            TextViewBindingAdapter.setText(this.valueText, itemGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
