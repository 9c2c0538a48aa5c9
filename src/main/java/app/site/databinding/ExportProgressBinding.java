/*
 * Binds one export download item to a progress row. The row holds a title from the export file
 * info, a state message, an index/total file counter, a progress bar, a progress text and the
 * current file name. setItem marks bit 1 and invalidateAll sets bit 2. executeBindings recomputes
 * every value whenever either bit is set, and it decides visibility from the item's state, total
 * file count and file name. A null item falls back to zeros and nulls.
 */
package app.site.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config3.StatusCodes;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

/**
 * 进度条导出任务布局
 *
 */
public class ExportProgressBinding extends ProgressItemBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progressBarLayout, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView fileCountText;

    public long dirtyFlags = -1L;

    public ExportProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIds));
    }

    public ExportProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slots 1, 6, 5, 7, 4 and 3 go to the parent in that order; slots 0 and 2 are kept here.
        super(dataBindingComponent, view, 0, (TextView) objects[1], (TextView) objects[6], (HwProgressBar) objects[5],
            (LinearLayout) objects[7], (TextView) objects[4], (TextView) objects[3]);
        this.titleText.setTag(null);
        this.percentText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.fileCountText = (TextView) objects[2];
        this.fileCountText.setTag(null);
        this.progressBar.setTag(null);
        this.sizeText.setTag(null);
        this.speedText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ExportFileDownloadItem item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_138);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExportFileDownloadItem item = this.mItem;
        // These defaults apply when the item is null: the counter becomes (0/0) and stays hidden,
        // the bar is at 0 and every text is null.
        int curFileIndex = 0;
        int totalFileCount = 0;
        int state = 0;
        ExportFileInfo model = null;
        String curFileName = null;
        String progressText = null;
        String stateText = null;
        int progress = 0;
        // Mask 3 covers a new item (1) and a full refresh (2); otherwise no view is touched.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                stateText = item.getStateMessage();
                curFileName = item.getCurFileName();
                curFileIndex = item.getCurFileIndex();
                progressText = item.getProgressText();
                progress = item.getProgress();
                totalFileCount = item.getTotalFileCount();
                state = item.getState();
                model = item.getExportFileInfo();
            }
            // Builds the counter text in three steps; index 2 of 5 gives "(2/5)".
            String currentFileIndex = "(" + curFileIndex;
            boolean fileCountVisible = totalFileCount > 0;
            // The state message is shown only for state -1; any other state hides percentText.
            boolean stateVisible = state == -1;
            if ((dirtyFlags & 3L) != 0) {
                // Bit 8 records that the counter is visible and bit 4 that it is hidden; bit 8
                // then decides whether the file name is checked at all.
                dirtyFlags |= fileCountVisible ? 8 : 4;
            }
            String title = model != null ? model.getName() : null;
            currentFileIndex += "/";
            String fileCountText2 = currentFileIndex + totalFileCount + ")";
            // Empty and null names both count as absent. With a total of 5 and name "a.log",
            // speedText shows; with a total of 0 it is hidden whatever the name.
            boolean hasFileName = (dirtyFlags & 8) != 0 ? !TextUtils.isEmpty(curFileName) : false;
            // the current file name only shows while the file count is shown
            boolean speedVisible = fileCountVisible ? hasFileName : false;
            if ((dirtyFlags & 3L) != 0) {
                // percentText carries the state message, sizeText the progress text and speedText
                // the current file name.
                TextViewBindingAdapter.setText(this.titleText, title);
                AppBindingAdapter.bindVisibleOrGone(this.percentText, stateVisible);
                TextViewBindingAdapter.setText(this.percentText, stateText);
                AppBindingAdapter.bindVisibleOrGone(this.fileCountText, fileCountVisible);
                TextViewBindingAdapter.setText(this.fileCountText, fileCountText2);
                // The item's progress value is passed to the bar unchanged.
                this.progressBar.setProgress(progress);
                TextViewBindingAdapter.setText(this.sizeText, progressText);
                AppBindingAdapter.bindVisibleOrGone(this.speedText, speedVisible);
                TextViewBindingAdapter.setText(this.speedText, curFileName);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, so everything is rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (StatusCodes.CODE_138 == variableId) {
            setItem((ExportFileDownloadItem) variable);
            return true;
        }
        return false;
    }
}
