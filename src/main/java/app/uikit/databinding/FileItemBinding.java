/*
 * Binds a file-list row. Five nullable variables (visible, selected, position, file and editable)
 * drive a checkbox, two text views, the plain view in slot 5 and an arrow icon. Each of those
 * setters stores its value, ORs in its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then adds branch bits 0x100 to 0x2000
 * derived from the values. It updates only the views whose mask matched. deletable and checkable
 * are stored but set no bit, so they never change the views here.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import java.io.File;

public class FileItemBinding extends FileItemV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids have no binding expression, so mapBindings places them in slots 6 to 9, after the
     * tagged views in slots 0 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_icon, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.hCenterLine, 8);
        sViewsWithIds.put(R.id.content_right, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View mboundView5;

    // View Data Binding
    public long mDirtyFlags = -1L;

    public FileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: six tagged views plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not slot order: slots
        // 4, 6, 9, 2, 1, 8, 7, 3.
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (FrameLayout) bindings[6], (FrameLayout) bindings[9],
                (TextView) bindings[2], (TextView) bindings[1], (Guideline) bindings[8], (ImageView) bindings[7],
                (ImageView) bindings[3]);
        // initialize views
        checkBox.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView5 = (View) bindings[5];
        mboundView5.setTag(null);
        arrow.setTag(null);
        setRootTag(root);
        // Sets 0x80 so that the first executeBindings refreshes every view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask in executeBindings, so the bits
            // set earlier are covered anyway.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // Bit 0x1 is read through mask 0x81 for the checkbox and 0xc1 for the arrow.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x2 is read through mask 0x82 for the visibility of slot 5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x4 appears only in mask 0x94, since position is used just for the item count
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setFile(@Nullable File file) {
        this.file = file;
        synchronized (this) {
            // Bit 0x10 appears in mask 0x94 for the title text and mask 0x90 for the subtitle
            // name.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    public void setEditable(@Nullable Boolean editable) {
        this.editable = editable;
        synchronized (this) {
            // Bit 0x40 appears only in mask 0xc1, since editable affects just the arrow.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is cast to its variable's type, and a value of another type throws
        // ClassCastException. Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.deletable == variableId) {
            setDeletable((Boolean) variable);
        } else if (BR.file == variableId) {
            setFile((File) variable);
        } else if (BR.checkable == variableId) {
            setCheckable((Boolean) variable);
        } else if (BR.editable == variableId) {
            setEditable((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change arrives through the setters.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A setter that runs during binding
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final Boolean visible = this.visible;
        final Boolean selected = this.selected;
        final Integer position = this.position;
        final File file = this.file;
        final Boolean editable = this.editable;
        boolean visibleValue = false;
        boolean notVisible = false;
        int mboundView5Visibility = 0;
        boolean isFile = false;
        String fileName = null;
        String fileDetails = null;
        String itemCount = null;

        // 0xc1 covers everything, editable and visible. A null visible unboxes to false, which
        // makes notVisible true and chooses branch bit 0x200; otherwise 0x100 is chosen.
        if ((dirtyFlags & 0xc1L) != 0L) {
            visibleValue = ViewDataBinding.safeUnbox(visible);
            notVisible = !visibleValue;
            if ((dirtyFlags & 0xc1L) != 0L) {
                dirtyFlags |= notVisible ? 0x200L : 0x100L;
            }
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            final boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x82L) != 0L) {
                dirtyFlags |= selectedValue ? 0x800L : 0x400L;
            }
            // The view is gone while selected. A null selected unboxes to false.
            mboundView5Visibility = selectedValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            // A null file counts as not a file. isFile then picks bit 0x1000 and the item count
            // branch.
            isFile = file != null ? file.isFile() : false;
            if ((dirtyFlags & 0x94L) != 0L) {
                dirtyFlags |= isFile ? 0x2000L : 0x1000L;
            }
            // The name is read only when file or everything changed, not when position alone
            // changed.
            if ((dirtyFlags & 0x90L) != 0L && file != null) {
                fileName = file.getName();
            }
        }
        // a file shows its size and modification time, anything else an item count
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Reached only if bit 0x2000 was set above, which requires a non-null regular file.
            // The size and the time are joined by a spaced bar.
            fileDetails = FileUtils.getFileSize(file) + "  |  " +
                    DateUtils.getDatetime(file != null ? file.lastModified() : 0L);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // The position number is prepended to the item string resource; for example, position
            // 3 gives 3 followed by that text.
            itemCount = position + titleView.getResources().getString(R.string.item);
        }
        // editable is unboxed only on the not-visible branch (0x200). On the visible branch it is
        // taken as false.
        final boolean editableValue = (dirtyFlags & 0x200L) != 0L ? ViewDataBinding.safeUnbox(editable) : false;
        // The ternary binds after &&, so the arrow shows only when an 0xc1 change found the row
        // not visible and editable is true. For example, visible null with editable true gives
        // true, while visible true gives false whatever editable is.
        final boolean arrowVisible = (dirtyFlags & 0xc1L) != 0L && notVisible ? editableValue : false;

        if ((dirtyFlags & 0x81L) != 0L) {
            AppBindingAdapter.bindVisibleOrGone(this.checkBox, visibleValue);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            // The title view receives the file details for a regular file, otherwise the item
            // count.
            TextViewBindingAdapter.setText(this.titleView, isFile ? fileDetails : itemCount);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, fileName);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            // Skipped unless selected or everything changed, so slot 5 otherwise keeps its last
            // visibility.
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            AppBindingAdapter.bindVisibleOrGone(this.arrow, arrowVisible);
        }
    }

    @Override
    public void setDeletable(@Nullable Boolean deletable) {
        // Stored only: no dirty bit, notification or rebind follows, so setting it leaves the row
        // unchanged.
        this.deletable = deletable;
    }

    @Override
    public void setCheckable(@Nullable Boolean checkable) {
        // Like deletable, this is stored without triggering a rebind.
        this.checkable = checkable;
    }
}
