/*
 * Finds a tab view, a title bar and a view pager by id and hands them to the parent alarm binding.
 * That binding also holds a viewModel variable typed as the alarm fragment. With no expressions in
 * the layout, setting the variable only stores it, and every other callback reports no work.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import app.alarm.bridge.AlarmFragment;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.tabview.DPLineTabView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Binding of site_hm_fragment_alarm: its views found by id. The layout has no expressions; its variables are kept
 * for the page.
 */
public class FragmentAlarmBinding2 extends FragmentAlarmBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.site_hm_fragment_alarm_tab_view, 1);
        VIEWS_WITH_IDS.put(R.id.site_hm_fragment_alarm_title_bar, 2);
        VIEWS_WITH_IDS.put(R.id.site_hm_fragment_alarm_view_pager, 3);
    }

    public FragmentAlarmBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 1 to 3 as put in VIEWS_WITH_IDS, and index 0 unused. The private constructor
        // casts each one to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private FragmentAlarmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DPLineTabView) bindings[1], (DPTitleBar) bindings[2], (ViewPager) bindings[3]);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable AlarmFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches only the viewModel BR id; the cast to AlarmFragment throws if another type is
        // passed under that id.
        if (com.velrotia.app.base.BR.viewModel == variableId) {
            setViewModel((AlarmFragment) variable);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
