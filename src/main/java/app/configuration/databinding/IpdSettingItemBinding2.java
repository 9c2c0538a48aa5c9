/*
 * Fills three text views of a list item from a GenericItem that wraps IpdSettingData: valueText
 * gets the item value, textFirst the title, and textSecond the data's signal name. setIpdItem
 * records the item and sets dirty bit 0, and invalidateAll sets bit 1. Once either bit is set,
 * executeBindings reads all three strings and writes them together. All four views are located
 * through binding tags, so no id table is needed.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public class IpdSettingItemBinding2 extends IpdConfigStyle3Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView valueText;
    // bit 0: ipdItem changed, bit 1: full rebind
    public long mDirtyFlags;

    public IpdSettingItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots are used: the root at 0, the two superclass text views at 1 and 2, and
        // valueText at 3.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public IpdSettingItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.valueText = (TextView) objArr[3];
        this.valueText.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setIpdItem(@Nullable GenericItem<IpdSettingData> genericItem) {
        this.mIpdItem = genericItem;
        synchronized (this) {
            // OR keeps a pending full-rebind bit, so the flags become 3 if the item is set before
            // the first pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.ipdItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.ipdItem != i) {
            return false;
        }
        // The raw cast does not check the item's payload type. A payload of another type fails
        // only when getData's result is assigned as IpdSettingData during binding.
        setIpdItem((GenericItem) obj);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String itemTitle;
        String itemValue;
        String signalName;
        IpdSettingData ipdSettingData;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GenericItem<IpdSettingData> genericItem = this.mIpdItem;
        // text is reused: it first holds sigName, which moves to signalName, and then takes the item's
        // value.
        String text = null;
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves the title, value and data null, so all three views are set to
            // null text.
            if (genericItem != null) {
                itemTitle = genericItem.getTitle();
                itemValue = genericItem.getValue();
                ipdSettingData = genericItem.getData();
            } else {
                itemTitle = null;
                itemValue = null;
                ipdSettingData = null;
            }
            // An item whose data is null still supplies its title and value, and only textSecond
            // receives null.
            if (ipdSettingData != null) {
                text = ipdSettingData.getSigName();
            }
            signalName = text;
            text = itemValue;
        } else {
            // These nulls are never written, because the writes below use the same mask.
            signalName = null;
            itemTitle = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // All three views are written in every triggered pass, even if only one of their
            // strings changed.
            TextViewBindingAdapter.setText(this.valueText, text);
            TextViewBindingAdapter.setText(this.textFirst, itemTitle);
            TextViewBindingAdapter.setText(this.textSecond, signalName);
        }
    }
}
