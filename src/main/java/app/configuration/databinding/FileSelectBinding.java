/*
 * Binds a file-upload row to a FileSelectItem (selectedFile) and a String (fileName). The setters
 * set dirty bit 0x1 or 0x2 and request a rebind, and invalidateAll sets 0x4. During
 * executeBindings, the item's path decides which part of the row is visible. An empty or null path
 * shows the key-info block. A non-empty path shows the file icon, the delete icon, the path block
 * and the item layout. The item's change-key flag selects the action label text, and fileName
 * feeds only the progress text.
 */
package app.configuration.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 *  databinding类
 */
public class FileSelectBinding extends ItemFileUploadBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout keyInfoLayout;
    @NonNull
    public final LinearLayout pathLayout;

    static {
        // Three guidelines are found by id in slots 12–14. Slots 1–11 hold tagged views, which is
        // why each of those has its tag cleared below.
        viewsWithIds.put(R.id.top_line, 12);
        viewsWithIds.put(R.id.left_line, 13);
        viewsWithIds.put(R.id.right_line, 14);
    }

    public FileSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts /* includes */,
                viewsWithIds));
    }

    public FileSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own order, not slot order. Each cast index must
        // match the view's slot and type, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (Guideline) bindings[13], (TextView) bindings[3], (TextView) bindings[1], (Guideline) bindings[14], (TextView) bindings[11], (RelativeLayout) bindings[5], (TextView) bindings[2], (Guideline) bindings[12]);
        this.fileIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.fileTitle.setTag(null);
        this.fileSize.setTag(null);
        // rootLayout, keyInfoLayout and pathLayout are not passed to the superclass constructor,
        // so this class keeps them in its own fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyInfoLayout = (RelativeLayout) bindings[4];
        this.keyInfoLayout.setTag(null);
        this.pathLayout = (LinearLayout) bindings[8];
        this.pathLayout.setTag(null);
        this.statusText.setTag(null);
        this.progressText.setTag(null);
        this.actionText.setTag(null);
        this.itemLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false; the two known ids go through the typed setters so that the
        // dirty bits are set.
        if (app.configuration.databinding.BindingVariableIds.selectedFile == variableId) {
            setSelectedFile((FileSelectItem) value);
        } else if (app.configuration.databinding.BindingVariableIds.fileName == variableId) {
            setFileName((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelectedFile(@Nullable FileSelectItem SelectedFile) {
        this.mSelectedFile = SelectedFile;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read every value that comes from the item.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.configuration.databinding.BindingVariableIds.selectedFile);
        super.requestRebind();
    }

    @Override
    public void setFileName(@Nullable String FileName) {
        this.mFileName = FileName;
        synchronized (this) {
            // Bit 0x2 only affects the progress text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.configuration.databinding.BindingVariableIds.fileName);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces any pending bits with 0x4, which both masks 0x5 and 0x6
            // match.
            dirtyFlags = 0x4L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter called during this pass
        // schedules another rebind instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FileSelectItem selectedFile = this.mSelectedFile;
        String fileName = this.mFileName;

        String selectedFileTitle;
        String selectedFileChangeKeyValueActionTextAndroidStringCerHaveKeyActionTextAndroidStringCerNoKey;
        boolean selectedFileFilePathEmpty;
        String selectedFileFileName;
        String selectedFileFilePath;
        boolean selectedFileHasFilePath;

        // Mask 0x5 means the item changed or a full refresh is pending. Otherwise the else branch
        // leaves neutral defaults, and none of the views driven by the item are touched.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean selectedFileChangeKeyValue;
            // A null item is treated like an item with no path and no changed key. Null gives a
            // path of null, TextUtils.isEmpty returns true, the key-info block is shown, the path
            // views are hidden, and the label uses cer_no_key.
            if (selectedFile != null) {
                selectedFileChangeKeyValue = selectedFile.isChangeKeyValue();
                selectedFileTitle = selectedFile.getTitle();
                selectedFileFileName = selectedFile.getFileName();
                selectedFileFilePath = selectedFile.getFilePath();
            } else {
                selectedFileChangeKeyValue = false;
                selectedFileTitle = null;
                selectedFileFileName = null;
                selectedFileFilePath = null;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Records the chosen label branch as bit 0x40 (key changed) or 0x20 in the local
                // copy only; the field this.dirtyFlags is not changed.
                dirtyFlags |= selectedFileChangeKeyValue ? 0x40L : 0x20L;
            }
            selectedFileChangeKeyValueActionTextAndroidStringCerHaveKeyActionTextAndroidStringCerNoKey = this.actionText.getResources().getString(selectedFileChangeKeyValue ? R.string.cer_have_key : R.string.cer_no_key);
            // TextUtils.isEmpty treats both null and "" as empty, so either one shows the key-info
            // block.
            selectedFileFilePathEmpty = TextUtils.isEmpty(selectedFileFilePath);
            selectedFileHasFilePath = !selectedFileFilePathEmpty;
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedFileHasFilePath) {
                    // Bit 0x10 marks a present path and is the gate for the type check below; bit
                    // 0x8 marks an empty path.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            selectedFileChangeKeyValueActionTextAndroidStringCerHaveKeyActionTextAndroidStringCerNoKey = null;
            selectedFileFileName = null;
            selectedFileFilePath = null;
            selectedFileFilePathEmpty = false;
            selectedFileTitle = null;
            selectedFileHasFilePath = false;
        }
        long fileNameFlags = dirtyFlags & 0x6L;
        // the key-state label is shown only for a selected file of type "key"
        boolean selectedFileFilePathSelectedFileGetTypeKey = (dirtyFlags & 0x10L) != 0
                ? TextUtils.equals(selectedFile != null ? selectedFile.getType() : null, "key") : false;
        long selectedFileFlags = dirtyFlags & 0x5L;
        // Forces the label hidden when the item did not change in this pass or has no path.
        // Example: an item with path "/x" and type "key" sets 0x10, and equals returns true, so
        // the label is visible. The same item with an empty path never sets 0x10, so the result is
        // false.
        if (selectedFileFlags == 0 || !selectedFileHasFilePath) {
            selectedFileFilePathSelectedFileGetTypeKey = false;
        }
        // All views driven by the item update together, so a single setSelectedFile call refreshes
        // their visibility and text in one pass.
        if (selectedFileFlags != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.fileIcon, selectedFileHasFilePath);
            AppBindingAdapter.bindVisibleOrGone(this.deleteIcon, selectedFileHasFilePath);
            TextViewBindingAdapter.setText(this.fileTitle, selectedFileFileName);
            TextViewBindingAdapter.setText(this.fileSize, selectedFileFilePath);
            // The key-info block is visible exactly when the path views are hidden, because the
            // two visibility values are negations of each other.
            AppBindingAdapter.bindVisibleOrGone(this.keyInfoLayout, selectedFileFilePathEmpty);
            AppBindingAdapter.bindVisibleOrGone(this.pathLayout, selectedFileHasFilePath);
            AppBindingAdapter.bindVisibleOrGone(this.actionText, selectedFileFilePathSelectedFileGetTypeKey);
            TextViewBindingAdapter.setText(this.actionText, selectedFileChangeKeyValueActionTextAndroidStringCerHaveKeyActionTextAndroidStringCerNoKey);
            AppBindingAdapter.bindVisibleOrGone(this.itemLayout, selectedFileHasFilePath);
            TextViewBindingAdapter.setText(this.errorText, selectedFileTitle);
        }
        // The status and action backgrounds are built only from resources, so they are drawn on a
        // full refresh and not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            AppBindingAdapter.bindDrawableStyle(this.statusText, 0, null, this.statusText.getResources().getDimension(R.dimen.common_size_4dp), 0f, 0f, 0f, 0f, getColorFromResource(this.statusText, R.color.color_0083ff), null, this.statusText.getResources().getDimension(R.dimen.common_size_1dp));
            AppBindingAdapter.bindDrawableStyle(this.actionText, 0, null, this.actionText.getResources().getDimension(R.dimen.common_size_4dp), 0f, 0f, 0f, 0f, getColorFromResource(this.actionText, R.color.color_ccc), null, this.actionText.getResources().getDimension(R.dimen.common_size_1dp));
        }
        // progressText follows the fileName variable (bit 0x2) or a full refresh, independent of
        // the item.
        if (fileNameFlags != 0) {
            TextViewBindingAdapter.setText(this.progressText, fileName);
        }
    }
}
