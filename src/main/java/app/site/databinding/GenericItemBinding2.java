/*
 * Binds a GenericItem to a row holding two text views and a divider. setItem stores the item, sets
 * flag 0x1 and requests a rebind. executeBindings then takes the flags under the object's lock,
 * reads value, title and showDivider from the item, and pushes them to the two texts and the
 * divider. The top and bottom views of the row are located by id only and receive no data.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.site.R;

public class GenericItemBinding2 extends AcceptanceAlarmItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viewItemTop and viewItemBottom lack binding tags, so they are mapped by id to slots 4
        // and 5; slots 0 to 3 hold the tagged root, the two text views and the divider.
        sViewsWithIds.put(R.id.viewItemTop, 4); sViewsWithIds.put(R.id.viewItemBottom, 5); }
    @androidx.annotation.NonNull
    public final android.view.View divider;

    public GenericItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GenericItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot order matters here: the superclass receives the root, both texts and the two
        // id-mapped views, while the divider at slot 3 is kept in this class's own field.
        super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[0]

              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]

              , (android.widget.TextView) bindings[2]

              , (android.view.View) bindings[5]

              , (android.view.View) bindings[4]
            );
        // Clears the tags used only to locate the views during mapping, and setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.alarmTitle.setTag(null);
        this.alarmValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty and falls inside the 0x3 mask tested in
                // executeBindings, so the first pass binds all three views.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only StatusCodes.CODE_135 is handled; a non-null value that is not a GenericItem makes
        // the cast throw ClassCastException, while null is accepted.
        if (app.config3.StatusCodes.CODE_135 == variableId) {
            setItem((com.velrotia.app.uikit.bean.multitype.GenericItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velrotia.app.uikit.bean.multitype.GenericItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.config3.StatusCodes.CODE_135);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.uikit.bean.multitype.GenericItem item = this.mItem;
        java.lang.String alarmTitleValue = null;
        java.lang.String alarmValueTitle = null;
        boolean itemShowDivider = false;

        // With a null item both texts are set to null and showDivider stays false.
        if ((dirtyFlags & 0x3L) != 0) {


            if(item != null) {
                // read item.value
                alarmTitleValue = item.getValue();
                // read item.title
                alarmValueTitle = item.getTitle();
                // read item.showDivider
                itemShowDivider = item.isShowDivider();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.divider, itemShowDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmTitle, alarmTitleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmValue, alarmValueTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
