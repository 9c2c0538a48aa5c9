package app.logs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.logfile.FileProgressInfo;

import com.huawei.uikit.phone.hwcheckbox.widget.HwCheckBox;

/**
 * Base binding for logm_item_daily_record_export, one log file row of the batch export page: its
 * check box, status icon, progress bar, status (progress) text and file name. The page hands in
 * the row's file (item), whether an export runs (exporting) and whether it is the last row.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final HwCheckBox checkBox;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView fileNameText;

    /**
     * The row itself; a tap toggles its file.
     */
    @NonNull
    public final View itemLayout;

    /**
     * The text that shows a downloading file's progress.
     */
    @NonNull
    public final TextView progressText;

    @Nullable
    public FileProgressInfo fileInfo;

    @Nullable
    public Boolean checked;

    @Nullable
    public Boolean loading;

    public boolean lastItem;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount, HwCheckBox checkBox,
            ImageView statusImage, ProgressBar progressBar, TextView statusText, TextView fileNameText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.statusImage = statusImage;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.fileNameText = fileNameText;
        this.itemLayout = root;
        this.progressText = statusText;
    }

    public abstract void setFileInfo(@Nullable FileProgressInfo info);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setLoading(@Nullable Boolean loading);

    public void setItem(@Nullable FileProgressInfo item) {
        setFileInfo(item);
    }

    /**
     * While an export runs the rows show their progress instead of the waiting icon.
     */
    public void setExporting(boolean exporting) {
        setLoading(exporting);
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }
}
