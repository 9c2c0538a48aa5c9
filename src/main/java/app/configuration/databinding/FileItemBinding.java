/*
 * Binds one file row from a FileItemBean. Its file name, size name and date-time strings are
 * copied into three AppCompatTextViews, while an icon view found by id is passed along unbound.
 * setItem (directly or through setVariable) stores the bean and sets dirty bit 0x1, and
 * invalidateAll sets 0x2; executeBindings rewrites all three texts when either bit is set.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingvars.BR;
import com.velrotia.app.configuration.R;

public class FileItemBinding extends FileAdapterItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The icon sits in slot 4. Slots 1 to 3 are the tagged text views, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.om_file_item_icon, 4);
    }

    public long mDirtyFlags = -1L;

    public FileItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1, 3, 2, 4 and 0 in its own parameter order, so the casts
        // must stay aligned with it.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Only the four tagged views have their locating tags cleared; the icon is left as found.
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than BR.item return false. A value that is not a FileItemBean throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.velrotia.app.platform.commonsetting.upbean.FileItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velrotia.app.platform.commonsetting.upbean.FileItemBean item) {
        this.mItem = item;
        synchronized (this) {
            // Marking 0x1 under the lock pairs with the locked snapshot in executeBindings, so an
            // item set during a pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.platform.commonsetting.upbean.FileItemBean item = this.mItem;
        java.lang.String itemSizeName = null;
        java.lang.String itemDateTime = null;
        java.lang.String itemFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, all three strings stay null and the text views are given null text
            // rather than keeping their old text.
            if (item != null) {
                // read item.sizeName
                itemSizeName = item.getSizeName();
                // read item.dateTime
                itemDateTime = item.getDateTime();
                // read item.fileName
                itemFileName = item.getFileName();
            }
        }

        // Both 0x1 and 0x2 fall within mask 0x3, so a new item and a full invalidate both rewrite
        // every text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, itemSizeName);
        }
    }
}
