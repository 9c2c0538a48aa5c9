/*
 * Binds a download list row: a file-info object plus checked and loading flags drive a check box,
 * a status image, a progress bar, a status text and a file name text. Each setter stores its
 * value, sets its own dirty bit and asks for a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views whose inputs changed. The bits are 1 for file
 * info, 2 for checked, 4 for loading and 8 for a full refresh, so the masks 9, 10 and 13 each mean
 * one of those inputs or a full refresh.
 */
package app.logs.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.huawei.uikit.phone.hwcheckbox.widget.HwCheckBox;

import bindingids.DataBindingIds;
import app.logfile.FileProgressInfo;

public class FileDownloadItemBinding extends ItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    // 待重新绑定的变量标志位
    public long dirtyFlags;

    public FileDownloadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are located in the row layout, and the index of each slot decides which field
        // it becomes in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FileDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwCheckBox) bindings[2], (ImageView) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);

        // Starts with every bit set; invalidateAll below replaces this with the full-refresh bit
        // alone.
        this.dirtyFlags = -1L;

        this.checkBox.setTag(null);
        this.statusImage.setTag(null);
        this.progressBar.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.statusText.setTag(null);
        this.fileNameText.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;

        synchronized (this) {

            // The bit is set under the same lock that executeBindings uses to read and clear the
            // bits, so an update made between the two steps is not lost.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(DataBindingIds.checked);

        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;

        synchronized (this) {

            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(DataBindingIds.loading);

        super.requestRebind();
    }

    @Override
    public void setFileInfo(@Nullable FileProgressInfo info) {
        this.fileInfo = info;

        synchronized (this) {

            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(DataBindingIds.fileInfo);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;
            }

        }

        return false;
    }

    @Override
    public void executeBindings() {
        long flags;

        int progress;

        boolean isComplete;

        String fileName;

        boolean isPause;

        boolean isGone;

        boolean notComplete;

        boolean isUncheck;

        Boolean checked;

        Boolean isLoading;

        FileProgressInfo info;

        synchronized (this) {
            flags = this.dirtyFlags;

            this.dirtyFlags = 0L;

        }

        info = this.fileInfo;

        checked = this.checked;

        isLoading = this.loading;

        // Mask 13 covers file info, loading and full refresh, which are the inputs of the status
        // image. For example, a lone setLoading gives flags 4: this branch runs, but mask 9 fails,
        // so progress stays 0, the name null and pause false, and none of them is applied later.
        if ((13L & flags) != 0L) {
            if ((flags & 9L) != 0L && info != null) {
                progress = info.getProgress();

                fileName = info.getFileName();

                isPause = info.isPause();

            }

            else {
                progress = 0;

                fileName = null;

                isPause = false;

            }

            if (info != null) {
                isComplete = info.isComplete();

            }

            else {
                isComplete = false;

            }

            notComplete = !isComplete;

            // Bit 32 marks an incomplete file and gates the reading of the loading flag below; bit
            // 16 marks the complete case.
            if ((flags & 13L) != 0L) {
                if (notComplete) {
                    flags |= 32L;
                }

                else {
                    flags |= 16L;
                }

            }

        }

        else {
            progress = 0;

            isComplete = false;

            fileName = null;

            isPause = false;

            notComplete = false;

        }

        if ((flags & 10L) != 0L) {
            // safeUnbox turns a null checked value into false, so while no checked value is set
            // the check box is driven with true.
            isUncheck = !ViewDataBinding.safeUnbox(checked);

        }

        else {
            isUncheck = false;

        }

        if ((flags & 32L) != 0L) {
            isGone = !ViewDataBinding.safeUnbox(isLoading);

        }

        else {
            isGone = false;

        }

        // A complete file forces false for the status image whatever loading holds; otherwise the
        // value is the negated loading flag.
        if ((13L & flags) != 0L) {
            if (notComplete) {
                isGone = isGone;

            }

            else {
                isGone = false;

            }

        }

        else {
            isGone = false;

        }

        if ((flags & 10L) != 0L) {
            AppBindingAdapter.bindVisibleOrInvisible(this.checkBox, isUncheck);

        }

        if ((9L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isPause);

            AppBindingAdapter.bindVisibleOrGone(this.progressBar, isComplete);

            this.progressBar.setProgress(progress);

            AppBindingAdapter.bindVisibleOrInvisible(this.statusText, isComplete);

            TextViewBindingAdapter.setText(this.fileNameText, fileName);
        }

        if ((13L & flags) != 0L) {
            AppBindingAdapter.bindVisibleOrInvisible(this.statusImage, isGone);

        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean varSet = true;

        if (DataBindingIds.fileInfo == variableId) {
            setFileInfo((FileProgressInfo) variable);

        }

        else if (DataBindingIds.checked == variableId) {
            setChecked((Boolean) variable);

        }

        else {
            // An unknown id returns false so the caller knows this binding lacks that variable; a
            // known id given the wrong type throws ClassCastException at the cast.
            if (DataBindingIds.loading != variableId) {
                varSet = false;

            }

            else {
                setLoading((Boolean) variable);

            }

        }

        return varSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed, leaving only bit 8, which masks 9, 10 and 13
            // all include, so every view is rebound.
            this.dirtyFlags = 8L;

        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
