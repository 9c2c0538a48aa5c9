/*
 * Binds one exported file's progress row. mapBindings fills slots 1 to 5 from the id table, and
 * the private constructor passes them to the superclass's fields. setDownloadItem copies a
 * download item's message, state, progress and progress text onto the views at once. setFileInfo
 * only stores its value, and the generic variable route accepts nothing.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;

/**
 * Binding of item_export_file_progress: one exported file's row, its name (set by the page), its
 * state message (a failed file's), progress bar and percentage.
 */
public class ExportFileProgressBindingImpl extends ExportFileProgressBinding {
    /**
     * Ids map to slots 1 to 5. With 6 slots requested below, slot 5 is the highest that fits.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.textFirst, 1);
        VIEWS_WITH_IDS.put(R.id.textSecond, 2);
        VIEWS_WITH_IDS.put(R.id.progressBar, 3);
        VIEWS_WITH_IDS.put(R.id.textThird, 4);
        VIEWS_WITH_IDS.put(R.id.textFourth, 5);
    }

    public ExportFileProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private ExportFileProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types, or building the binding throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        setRootTag(root);
    }

    @Override
    public void setFileInfo(@Nullable ExportFileInfo fileInfo) {
        mFileInfo = fileInfo;
    }

    @Override
    public void setDownloadItem(@Nullable ExportFileDownloadItem downloadItem) {
        mDownloadItem = downloadItem;
        // A null item is stored, but the views keep showing the previous item's values, which
        // matters when a row is reused.
        if (downloadItem != null) {
            textSecond.setText(downloadItem.getStateMessage());
            // The state message tells why a file failed (state -1); it stays hidden while the file exports or once done.
            textSecond.setVisibility(downloadItem.getState() == -1 ? View.VISIBLE : View.GONE);
            // ProgressBar clamps the value into its range, so, for example, 120 with the default
            // maximum of 100 shows as full.
            progressBar.setProgress(downloadItem.getProgress());
            textThird.setText(downloadItem.getProgressText());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
