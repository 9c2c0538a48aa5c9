/*
 * Fills one row of an export-file list from an ExportFileMultiTypeItem and forwards row clicks to
 * an ExportFileActivity. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and writes only what those
 * bits call for. The item drives every visible value: name, hint, check drawable, link and arrow
 * visibility, and arrow rotation. The activity affects no view and is read only when the row is
 * clicked.
 */
package app.configuration.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.configuration.callback.ClickBinder;
import generated.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class ExportFileItemBinding extends ExportFileItemBaseBinding implements ClickBinder.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView hintView;

    /**
     * Built once per binding and attached to the root layout only on a full rebind, so it stays in
     * place across later item changes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    // Dirty bits: 1 = item, 2 = activity, 4 = full rebind
    public long mDirtyFlags = -1L;

    public ExportFileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are located under the root, at indices 0 to 6; index 0 is the root layout
        // and index 6 the hint text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    public ExportFileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4]);
        this.hintIcon.setTag(null);
        this.arrowView.setTag(null);
        this.checkIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView = (TextView) bindings[6];
        this.hintView.setTag(null);
        this.nameView.setTag(null);
        this.linkIcon.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickBinder(this, 1);
        // This replaces the all-ones start value with only bit 4, so the first executeBindings
        // writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable ExportFileActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 2 marks the activity as changed, but executeBindings updates views only for bits
            // 1 and 4, so this rebind refreshes nothing visible.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ExportFileMultiTypeItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during binding
        // leaves its bit for the following pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExportFileMultiTypeItem item = this.item;
        // Nonzero when the item changed (bit 1) or a full rebind is pending (bit 4); an
        // activity-only change gives zero.
        long itemDirty = dirtyFlags & 5L;
        float arrowRotation = 0.0F;
        boolean hintVisible = false;
        String hint = null;
        Drawable checkDrawable = null;
        boolean linkVisible;
        boolean arrowVisible;
        String name;
        if (itemDirty != 0L) {
            boolean expanded;
            ExportFileDownloadItem downloadItem;
            // A null item counts as collapsed with no download entry, so the row ends up blank: no
            // name, no hint, the unchecked icon, a 180-degree arrow, and hidden arrow and link.
            if (item != null) {
                expanded = item.isExpanded();
                downloadItem = item.getExportFileDownloadItem();
            } else {
                expanded = false;
                downloadItem = null;
            }
            if (itemDirty != 0L) {
                dirtyFlags = expanded ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            // Collapsed items show the arrow turned upside down
            if (!expanded) {
                arrowRotation = 180.0F;
            }
            ExportFileInfo fileInfo;
            boolean checked;
            String paramPageUrl;
            if (downloadItem != null) {
                fileInfo = downloadItem.getExportFileInfo();
                checked = downloadItem.isCheck();
                paramPageUrl = downloadItem.getParamPageUrl();
            } else {
                checked = false;
                paramPageUrl = null;
                fileInfo = null;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags = checked ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            boolean displayArrows = false;
            if (fileInfo != null) {
                name = fileInfo.getName();
                hint = fileInfo.getHint();
                displayArrows = fileInfo.isDisplayArrows();
            } else {
                name = null;
            }
            Context context;
            int checkResId;
            // Example: checked true loads alarm_checked and false loads alarm_unchecked, both
            // resolved against the check icon's own context.
            if (checked) {
                context = this.checkIcon.getContext();
                checkResId = R.drawable.alarm_checked;
            } else {
                context = this.checkIcon.getContext();
                checkResId = R.drawable.alarm_unchecked;
            }
            checkDrawable = AppCompatResources.getDrawable(context, checkResId);
            // TextUtils.isEmpty treats null and "" alike. A page URL of either kind hides the link
            // icon, and a hint of either kind hides the hint icon, while the hint text view still
            // receives that null or empty text.
            boolean urlEmpty = TextUtils.isEmpty(paramPageUrl);
            boolean hintEmpty = TextUtils.isEmpty(hint);
            linkVisible = !urlEmpty;
            arrowVisible = displayArrows;
            hintVisible = !hintEmpty;
        } else {
            arrowVisible = false;
            linkVisible = false;
            hint = null;
            name = null;
        }
        // All item-derived views are written together; when only bit 2 is set this block is
        // skipped and the views keep their last values.
        if ((5L & dirtyFlags) != 0L) {
            AppBindingAdapter.bindVisibleOrGone(this.hintIcon, hintVisible);
            AppBindingAdapter.bindVisibleOrGone(this.arrowView, arrowVisible);
            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkDrawable);
            TextViewBindingAdapter.setText(this.hintView, hint);
            TextViewBindingAdapter.setText(this.nameView, name);
            AppBindingAdapter.bindVisibleOrGone(this.linkIcon, linkVisible);
            // Rotation is written only when the build SDK level is at least 11. Example: a
            // collapsed item gets 180 degrees and an expanded one 0, so toggling expansion flips
            // the arrow.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowView.setRotation(arrowRotation);
            }
        }
        // The listener is attached only on a full rebind; item or activity changes alone never
        // reattach it.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClicked(int position, View v) {
        // Both arguments are ignored, and the current item and activity are read at click time. A
        // click after setItem therefore reports the newest item, possibly null, and a null
        // activity makes the click do nothing.
        ExportFileMultiTypeItem multiTypeItem = this.item;
        if (this.activity != null) {
            this.activity.onItemClick(multiTypeItem);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // for item or activity fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ExportFileMultiTypeItem) variable);
        } else if (BR.activity == variableId) {
            setActivity((ExportFileActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change notification never marks anything
        // dirty.
        return false;
    }
}
