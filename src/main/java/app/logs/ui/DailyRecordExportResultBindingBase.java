/*
 * Abstract base for the export result page binding. It holds the page's two TextViews and four
 * Buttons as final fields, set once by the constructor. It also has two nullable Boolean
 * variables, which subclasses write through the abstract setters. The concrete subclass supplies
 * the views from its id lookup and implements the setters to store the values and announce them.
 */
package app.logs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for logm_activity_daily_record_export_result: the export result page: its tip, the
 * history hint and link, and the share, submit and back buttons.
 */
public abstract class DailyRecordExportResultBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tipView;

    @NonNull
    public final TextView historyHintView;

    @NonNull
    public final Button viewHistoryButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button backButton;

    @Nullable
    public Boolean fromOtherApp;

    @Nullable
    public Boolean liveCInMixedScene;

    /**
     * Views are taken in the order tip, history hint, view history, share, submit, back; the
     * subclass's casts depend on this order.
     */
    protected DailyRecordExportResultBindingBase(Object bindingComponent, View root,
            int localFieldCount, TextView tipView, TextView historyHintView,
            Button viewHistoryButton, Button shareButton, Button submitButton, Button backButton) {
        super(bindingComponent, root, localFieldCount);
        this.tipView = tipView;
        this.historyHintView = historyHintView;
        this.viewHistoryButton = viewHistoryButton;
        this.shareButton = shareButton;
        this.submitButton = submitButton;
        this.backButton = backButton;
    }

    public abstract void setFromOtherApp(@Nullable Boolean fromOtherApp);

    public abstract void setLiveCInMixedScene(@Nullable Boolean liveCInMixedScene);
}
