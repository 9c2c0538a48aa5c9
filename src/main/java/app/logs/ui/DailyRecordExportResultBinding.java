/*
 * Concrete binding for the export result page. Six views are mapped by id into slots 1 to 6 of the
 * array that mapBindings fills from the root. The private constructor casts them and passes them
 * to the base class in that slot order. The fromOtherApp and liveCInMixedScene variables are
 * stored and reported with notifyPropertyChanged. setVariable routes their ids to the setters and
 * returns false for any other id. With no expressions, hasPendingBindings returns false, and
 * invalidateAll and executeBindings do nothing.
 */
package app.logs.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.velrotia.app.base.BR;
import com.velrotia.comp.logmanagement.R;

/**
 * Binding of logm_activity_daily_record_export_result: the views its page looks up, found by
 * id. The layout has no expressions; its variables are kept for the page.
 */
public class DailyRecordExportResultBinding extends DailyRecordExportResultBindingBase {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: slots 1 and 2 are
        // TextViews and slots 3 to 6 are Buttons. The length 7 passed to mapBindings covers slots
        // 0 to 6.
        VIEWS_WITH_IDS.put(R.id.tip_view, 1);
        VIEWS_WITH_IDS.put(R.id.history_hint_view, 2);
        VIEWS_WITH_IDS.put(R.id.view_history_button, 3);
        VIEWS_WITH_IDS.put(R.id.share_button, 4);
        VIEWS_WITH_IDS.put(R.id.submit_button, 5);
        VIEWS_WITH_IDS.put(R.id.back_button, 6);
    }

    public DailyRecordExportResultBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private DailyRecordExportResultBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (Button) bindings[3], (Button) bindings[4], (Button) bindings[5],
                (Button) bindings[6]);
        // setRootTag tags the root view with this binding so that it can be found again from the
        // view.
        setRootTag(root);
    }

    @Override
    public void setFromOtherApp(@Nullable Boolean fromOtherApp) {
        this.fromOtherApp = fromOtherApp;
        notifyPropertyChanged(BR.fromOtherApp);
    }

    @Override
    public void setLiveCInMixedScene(@Nullable Boolean liveCInMixedScene) {
        this.liveCInMixedScene = liveCInMixedScene;
        notifyPropertyChanged(BR.liveCInMixedScene);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fromOtherApp == variableId) {
            setFromOtherApp((Boolean) variable);
            return true;
        }
        if (BR.liveCInMixedScene == variableId) {
            setLiveCInMixedScene((Boolean) variable);
            return true;
        }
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
}
