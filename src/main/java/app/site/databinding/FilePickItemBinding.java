/*
 * Binds one FileSelectItem to a file-picking card: file name, path, an icon shown only when a path
 * exists, a key-state label and an action title. Setting the item marks a dirty bit and requests a
 * rebind; executeBindings later takes and clears the dirty bits under the object lock, derives
 * each displayed value from the item and writes them to the views. invalidateAll forces that full
 * pass, and the constructor calls it so the first pass fills every view.
 */
package app.site.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import app.site.BR;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

public class FilePickItemBinding extends CerManageItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        includes = null;
        // Maps the two ids to slots 6 and 7 of the 8-slot bindings array, which the constructor
        // hands to the superclass as plain text views.
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.red_dot_tv, 6);
        ids.put(R.id.pick_file_tv, 7);
    }

    public FilePickItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public FilePickItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[0], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.card.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.typeText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFileItem(@Nullable FileSelectItem fileItem) {
        this.mItem = fileItem;
        // Bit 1 marks the item as changed; the lock keeps this from racing with executeBindings,
        // which reads and clears the bits under the same monitor.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.fileItem);
        super.requestRebind();
    }

    @Override
    public void setFilePath(@Nullable String filePath) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mFilePath = filePath;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FileSelectItem fileItem = this.mItem;
        // Mask 5 is bit 1 (item set) plus bit 4 (invalidateAll), so either one recomputes all
        // item-derived values.
        long itemFlags = flags & 5;
        String fileItemTitle;
        String fileItemFileName;
        int keysTextColor;
        String keysText;
        boolean hasFilePath;
        String fileItemFilePath;
        if (itemFlags != 0) {
            boolean fileItemChangeKeyValue;
            if (fileItem != null) {
                fileItemChangeKeyValue = fileItem.isChangeKeyValue();
                fileItemTitle = fileItem.getTitle();
                fileItemFileName = fileItem.getFileName();
                fileItemFilePath = fileItem.getFilePath();
            } else {
                // A null item behaves like one with no key and no path: the label gets cer_no_key
                // in colorAccent and the icon is hidden.
                fileItemChangeKeyValue = false;
                fileItemTitle = null;
                fileItemFileName = null;
                fileItemFilePath = null;
            }
            if (itemFlags != 0) {
                flags |= fileItemChangeKeyValue ? 320 : 160;
            }
            keysTextColor = ViewDataBinding.getColorFromResource(this.typeText, fileItemChangeKeyValue ? R.color.color_999 : R.color.colorAccent);
            keysText = this.typeText.getResources().getString(fileItemChangeKeyValue ? R.string.cer_have_key : R.string.cer_no_key);
            // An empty or null path counts as no path; bit 16 records a present path so the type
            // check below runs only then.
            hasFilePath = !TextUtils.isEmpty(fileItemFilePath);
            if ((flags & 5) != 0) {
                if (hasFilePath) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
        } else {
            keysTextColor = 0;
            keysText = null;
            fileItemFilePath = null;
            hasFilePath = false;
            fileItemTitle = null;
            fileItemFileName = null;
        }
        // The key label is visible only when the path is non-empty and getType equals "key"; an
        // item with a path but type "cert" keeps the label gone, though its text and color are
        // still written.
        boolean isKeyType = (flags & 16) != 0 ? TextUtils.equals(fileItem != null ? fileItem.getType() : null, "key") : false;
        long bindFlags = flags & 5;
        if (bindFlags == 0 || !hasFilePath) {
            isKeyType = false;
        }
        // Views are touched only when the item bit or the full-refresh bit is dirty, so a pass
        // with neither leaves them unchanged.
        if (bindFlags != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.icon, hasFilePath);
            TextViewBindingAdapter.setText(this.nameText, fileItemFileName);
            TextViewBindingAdapter.setText(this.sizeText, fileItemFilePath);
            AppBindingAdapter.bindVisibleOrGone(this.typeText, isKeyType);
            TextViewBindingAdapter.setText(this.typeText, keysText);
            this.typeText.setTextColor(keysTextColor);
            TextViewBindingAdapter.setText(this.actionText, fileItemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with the full-refresh bit 4, which
            // executeBindings treats like an item change.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for the fileItem and filePath ids and false for any other id, telling the
        // caller whether the value was consumed.
        if (BR.fileItem == variableId) {
            setFileItem((FileSelectItem) value);
        } else if (BR.filePath != variableId) {
            return false;
        } else {
            setFilePath((String) value);
        }
        return true;
    }
}
