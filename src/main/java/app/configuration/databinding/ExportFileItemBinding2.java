/*
 * Binds one row of an export file list: an item supplies the radio button's checked state and the
 * name shown in a text view, and an activity receives the clicks. Setters mark bit 0x1 for item
 * and 0x2 for activity, and invalidateAll sets 0x4. executeBindings reads the item only when 0x1
 * or 0x4 is set, and attaches the two click listeners only on the 0x4 full refresh. The listeners
 * are built with this callback and ids 1 and 2, which onItemClicked switches on. It reads mItem
 * and mActivity at click time, so later setter calls take effect without attaching the listeners
 * again.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.velrotia.app.configuration.BR;

public class ExportFileItemBinding2 extends ItemExportFaultFileBinding implements app.configuration.callback.ClickBinder.ClickCallback {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three come from mapBindings slots 0 to 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @Nullable
    public final android.view.View.OnClickListener mCheckClick;
    /**
     * Name text view at slot 2; unlike the row and the radio button, it is held here rather than
     * in the base class.
     */
    @NonNull
    public final android.widget.TextView mNameView;
    // variables
    public long mDirtyFlags = -1L;
    /**
     * Listener for the whole row, built with id 1; mCheckClick uses id 2 for the radio button.
     * Both are created once in the constructor.
     */
    @Nullable
    public final android.view.View.OnClickListener mItemClick;
    // VariableSet  activity, item

    public ExportFileItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        ,(ConstraintLayout) bindings[0]
        ,(RadioButton) bindings[1]
        );
        // Slot 0 is the row layout itself, passed to the base class as rootLayout.
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.mNameView = (android.widget.TextView) bindings[2];
        this.mNameView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCheckClick = new app.configuration.callback.ClickBinder(this, 2);
        // Both listeners are created before invalidateAll, so they exist when the first bind
        // attaches them.
        this.mItemClick = new app.configuration.callback.ClickBinder(this, 1);
        invalidateAll();
    }

    public ExportFileItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the row, the radio button and the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 drives the one-time listener attachment and, through mask 0x5, the first
                // read of the item.
                mDirtyFlags = 0x4L;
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
        // Returns false for other ids; a wrong type for item or activity throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.velrotia.app.configuration.bean.ExportFileDownloadItem) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.velrotia.app.configuration.ui.ExportFileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.velrotia.app.configuration.ui.ExportFileActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so a new activity changes no view;
            // clicks read it directly from mActivity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velrotia.app.configuration.BR.activity);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.velrotia.app.configuration.bean.ExportFileDownloadItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velrotia.app.configuration.BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.configuration.bean.ExportFileDownloadItem item = this.mItem;
        java.lang.String itemExportFileInfo0Name = null;
        boolean itemCheck = false;
        com.velrotia.app.platform.generalmanager.bean.ExportFileInfo itemExportFileInfo0 = null;

        // Mask 0x5 covers an item change or a full refresh. A null item, or one whose
        // exportFileInfo is null, leaves the defaults: radio button unchecked and name null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.check
                    itemCheck = item.isCheck();
                    // read item.exportFileInfo
                    itemExportFileInfo0 = item.getExportFileInfo();
                }


                if (itemExportFileInfo0 != null) {
                    // read item.exportFileInfo.name
                    itemExportFileInfo0Name = itemExportFileInfo0.getName();
                }
        }
        // Listeners are set only on a full refresh, because they read the current item and
        // activity at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mItemClick);
            this.radioButton.setOnClickListener(mCheckClick);
        }
        // Checked state and name are written in the same step, so both views reflect the same
        // item.
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, itemExportFileInfo0Name);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int __internalMethodid, android.view.View callbackArg_0) {
        // a click on the row and a click on the radio button both select the item
        switch(__internalMethodid) {
            // Id 2 is the radio button listener; it calls the same activity method as a row click.
            case 2: {
                com.velrotia.app.configuration.bean.ExportFileDownloadItem item = this.mItem;
                boolean activityJavaLangObjectNull = false;
                com.velrotia.app.configuration.ui.ExportFileActivity activity = this.mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                // With no activity the click is ignored; a null item is still passed through.
                if (activityJavaLangObjectNull) {
                    activity.onItemClickExportLiFile(item);
                }
                break;
            }
            // Id 1 is the row listener and is handled the same way as id 2.
            case 1: {
                com.velrotia.app.configuration.bean.ExportFileDownloadItem item = this.mItem;
                boolean activityJavaLangObjectNull = false;
                com.velrotia.app.configuration.ui.ExportFileActivity activity = this.mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onItemClickExportLiFile(item);
                }
                break;
            }
        }
    }
}
