/*
 * Binds one row to a GenericItem holding an InspectionInfo: title and value texts, a status icon
 * shown from the data's passedWithoutFailure flag, and a top divider shown from the item's
 * showDivider flag. setItem stores the item, raises bit 0x1 and requests a rebind, while
 * invalidateAll raises 0x2. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, reads the item afresh and writes all four views.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import app.inspection.InspectionInfo;

public class GenericItemBinding3 extends AcceptanceAlarmClearanceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by resource id and placed in slots 5 and 6, and the rest are found by
     * binding tag. Neither of those two receives data here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewItemTop, 5);
        sViewsWithIds.put(R.id.viewItemBottom, 6);
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    // runtime flag
    public long mDirtyFlags = -1L;

    public GenericItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seven slots, 0 to 6, covering the tagged views and the two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public GenericItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the status icon, stays in this class as mboundView1. The other slots go to the
        // parent's constructor in the order it declares.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[3];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.topDivider.setTag(null);
        // setRootTag links this binding to root, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Together with setItem's 0x1 it forms the 0x3
                // mask in executeBindings.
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
        if (BR.item == variableId) {
            // The cast checks only the raw type GenericItem, because the InspectionInfo type
            // argument is erased. A value that is no GenericItem throws ClassCastException.
            setItem((GenericItem<InspectionInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GenericItem<InspectionInfo> Item) {
        this.mItem = Item;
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a setItem that lands during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemShowDivider = false;
        InspectionInfo itemData = null;
        boolean itemDataPassedWithoutFailure = false;
        String itemValue = null;
        GenericItem<InspectionInfo> item = mItem;
        String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves every local at its default. Example: after setItem(null),
                // both texts are set to null and the status icon and divider both receive false.
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.showDivider
                    itemShowDivider = item.isShowDivider();
                    // read item.value
                    itemValue = item.getValue();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                // Null data, even with a non-null item, counts as not passed, so the status icon
                // receives false.
                if (itemData != null) {
                    // read item.data.passedWithoutFailure
                    itemDataPassedWithoutFailure = itemData.isPassedWithoutFailure();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together whenever the item or everything changed, since
            // the one variable feeds all of them.
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView1, itemDataPassedWithoutFailure);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.contentText, itemValue);
            AppBindingAdapter.bindVisibleOrInvisible(this.topDivider, itemShowDivider);
        }
    }
}
