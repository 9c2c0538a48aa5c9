/*
 * Binds a generic multi-type list row. The title, the value text, a background resource and a
 * divider view are all driven by one GenericItem. setItem stores the item, sets dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags and
 * reads the item once. It writes all four views only when bit 0x1 or the invalidate-all bit 0x2 is
 * set. The id table is null, so all four slots come from bound views rather than id lookups.
 */
package app.site.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.site.BR;

import com.velrotia.app.uikit.views.MarqueeText;

public class GenericItemBindingImpl extends ItemMultiTypeGenericItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    public final android.view.View mboundView3;
    public long dirtyFlags = -1L;

    public GenericItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root layout (0), label (1), marquee text (2) and divider view
        // (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public GenericItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (MarqueeText) bindings[2]
        );
        this.contentLayout.setTag(null);
        // Slot 3 is not passed to the superclass constructor, so this class keeps it in its own
        // field and uses it as the divider target.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.label.setTag(null);
        this.marqueeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.velrotia.app.uikit.bean.multitype.GenericItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velrotia.app.uikit.bean.multitype.GenericItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is set under the lock before the rebind
            // request, so the next pass sees it.
            dirtyFlags |= 0x1L;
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
        // Copies and clears the flags in one locked step. A setItem that runs during this pass
        // then sets fresh bits for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemBackground = 0;
        java.lang.String itemValue = null;
        com.velrotia.app.uikit.bean.multitype.GenericItem item = this.mItem;
        boolean itemIsShowDivider = false;
        java.lang.String itemTitle = null;
        java.lang.String stringJavaStringValueEmptyItemValueValueItemTitle = null;
        boolean stringJavaStringValueEmpty = false;

        // 0x3 is 0x1 (item changed) or 0x2 (invalidate all). For example, after the constructor
        // the flags are 2, and 2 & 3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, background stays 0, divider false, and title and value null.
                // These defaults still reach the view adapters below.
                if (item != null) {
                    // read item.background
                    itemBackground = item.getBackground();
                    // read item.isShowDivider
                    itemIsShowDivider = item.isShowDivider();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.value
                    itemValue = item.getValue();
                }


                // read TextUtils.isEmpty(item.value)
                stringJavaStringValueEmpty = TextUtils.isEmpty(itemValue);
            // Records in the local flag copy which branch the empty-value check took: 0x8 for
            // empty and 0x4 for non-empty. The field itself is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringJavaStringValueEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A null or empty value becomes a single space, so marqueeText always receives a
            // non-empty string. For example, value "" gives " ", and value "12 V" stays "12 V".
            if (stringJavaStringValueEmpty) {
                    stringJavaStringValueEmptyItemValueValueItemTitle = " ";
            } else {
                    stringJavaStringValueEmptyItemValueValueItemTitle = itemValue;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together from the values read above, so a change to any
            // item property refreshes the whole row.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindBackgroundRes(this.contentLayout, itemBackground);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.mboundView3, itemIsShowDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marqueeText, stringJavaStringValueEmptyItemValueValueItemTitle);
        }
    }
}
