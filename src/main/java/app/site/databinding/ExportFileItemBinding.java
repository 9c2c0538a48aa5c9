/*
 * Binds one export file row to an ExportFileMultiTypeItem. setItem stores the item, marks flag 0x1
 * and requests a rebind, and executeBindings later reads the item's expanded state and its
 * ExportFileDownloadItem to drive the check box, title, detail area, both icons and the start
 * icon's rotation. Each pass snapshots and clears the flags under the object's lock before reading
 * any value, and the activity variable is stored but feeds no view.
 */
package app.site.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.site.R;

public class ExportFileItemBinding extends FileExportItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // contentTitle and contentBar have ids but no binding tags, so they take slots 6 and 7;
        // slots 0 to 5 hold the tagged root and the bound views.
        sViewsWithIds.put(R.id.contentTitle, 6); sViewsWithIds.put(R.id.contentBar, 7); }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExportFileItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ExportFileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.velrotia.jalrevia.choicewidget.DPCheckBox) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]

              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]

              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]

              , (android.widget.ImageView) bindings[3]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate each bound view; the two views at slots 6 and
        // 7 were found by id and carry no such tag.
        this.checkBox.setTag(null);
        this.detailLayout.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag; executeBindings tests against 0x5 (item or all), so
                // the first pass after construction binds every view.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the item under StatusCodes.CODE_138 and the activity under CODE_36; any other id
        // returns false and a value of the wrong type makes the cast throw ClassCastException.
        if (app.config3.StatusCodes.CODE_138 == variableId) {
            setItem((com.velrotia.app.configuration.bean.ExportFileMultiTypeItem) variable);
        }
        else if (app.config3.StatusCodes.CODE_36 == variableId) {
            setActivity((com.velrotia.app.configuration.ui.ExportFileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 更新绑定变量
     *
     * @param item item
     */
    @Override
    public void setItem(@Nullable com.velrotia.app.configuration.bean.ExportFileMultiTypeItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id that setVariable uses, then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(app.config3.StatusCodes.CODE_138);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.velrotia.app.configuration.ui.ExportFileActivity activity) {
        // No flag is set, so changing the activity alone rebinds no view.
        this.mActivity = activity;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsExpanded = false;
        com.velrotia.app.configuration.bean.ExportFileMultiTypeItem item = this.mItem;
        float iconRotation = 0f;
        boolean itemExportFileInfoDisplayArrows = false;
        com.velrotia.app.configuration.bean.ExportFileDownloadItem itemExportFileDownloadItem = null;
        boolean itemExportFileDownloadItemCheck = false;
        com.velrotia.app.platform.generalmanager.bean.ExportFileInfo itemExportFileDownloadItemExportFileInfo = null;
        boolean itemExportFileDownloadItemParamPageEmpty = false;
        boolean detailLayoutVisibleBoolean = false;
        boolean iconEndVisibleBoolean = false;
        java.lang.String itemExportFileDownloadItemExportFileInfoHint = null;
        java.lang.String itemExportFileDownloadItemExportFileInfoName = null;
        java.lang.String itemExportFileDownloadItemParamPageUrl = null;

        // Flag 0x1 (new item) or 0x4 (invalidateAll) triggers the reads. With a null item every
        // local keeps its default: the check box is unchecked, all three visibility flags are
        // false, the title is null and the rotation is 180.
        if ((dirtyFlags & 0x5L) != 0) {


            if(item != null) {
                // read item.expanded
                itemIsExpanded = item.isExpanded();
                // read item.exportFileDownloadItem
                itemExportFileDownloadItem = item.getExportFileDownloadItem();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // An expanded row shows the start icon at 0 degrees and a collapsed one at 180,
                // e.g. isExpanded() false gives 180.
                if(itemIsExpanded) {
                    iconRotation = 0.0f;
                } else {
                    iconRotation = 180.0f;
                }

            // A null download item leaves check false and the URL and file info null, and a null
            // file info leaves name, hint and the arrows flag at their defaults.
            if(itemExportFileDownloadItem != null) {
                // read item.exportFileDownloadItem.exportFileInfo
                itemExportFileDownloadItemExportFileInfo = itemExportFileDownloadItem.getExportFileInfo();
                // read item.exportFileDownloadItem.check
                itemExportFileDownloadItemCheck = itemExportFileDownloadItem.isCheck();
                // read item.exportFileDownloadItem.paramPageUrl
                itemExportFileDownloadItemParamPageUrl = itemExportFileDownloadItem.getParamPageUrl();
            }
            if(itemExportFileDownloadItemExportFileInfo != null) {
                // read item.exportFileDownloadItem.exportFileInfo.name
                itemExportFileDownloadItemExportFileInfoName = itemExportFileDownloadItemExportFileInfo.getName();
                // read item.exportFileDownloadItem.exportFileInfo.hint
                itemExportFileDownloadItemExportFileInfoHint = itemExportFileDownloadItemExportFileInfo.getHint();
                // read item.exportFileDownloadItem.exportFileInfo.displayArrows
                itemExportFileInfoDisplayArrows = itemExportFileDownloadItemExportFileInfo.isDisplayArrows();
            }

                // TextUtils.isEmpty treats null and zero-length strings alike, e.g. a null
                // paramPageUrl gives iconEndVisibleBoolean false, and a null hint gives
                // detailLayoutVisibleBoolean false.
                itemExportFileDownloadItemParamPageEmpty = TextUtils.isEmpty(itemExportFileDownloadItemParamPageUrl);

                // read !TextUtils.isEmpty(item.exportFileDownloadItem.exportFileInfo.hint)
                detailLayoutVisibleBoolean = !TextUtils.isEmpty(itemExportFileDownloadItemExportFileInfoHint);
                // read !TextUtils.isEmpty(item.exportFileDownloadItem.paramPageUrl)
                iconEndVisibleBoolean = !itemExportFileDownloadItemParamPageEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The library setChecked skips the call when the box already has that state, so the
            // box's change listener is not fired again for an unchanged value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemExportFileDownloadItemCheck);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.detailLayout, detailLayoutVisibleBoolean);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.iconStart, itemExportFileInfoDisplayArrows);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.iconEnd, iconEndVisibleBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemExportFileDownloadItemExportFileInfoName);
            // View.setRotation needs API 11, so the rotation is applied only when the running
            // platform's API level is at least 11.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconStart.setRotation(iconRotation);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.expanded ? 0f : 180f
        flag 4 (0x10L): item.expanded ? 0f : 180f
    flag mapping end*/
}
