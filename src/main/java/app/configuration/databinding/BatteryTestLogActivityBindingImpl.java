/*
 * Exposes the battery test log page's tabs and pager as fields and connects the page to the tab
 * radio buttons. setBatteryTestLog is the only path that links them: it hooks the page's
 * onTabCheckedChanged to both radio buttons, so each check change on them is reported to the page.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.BatteryTestLogActivity;

/**
 * Binding of activity_battery_test_log: the tabs, their radio buttons, the close indicator and the
 * pager found by id; a radio button's check change goes to the page's onTabCheckedChanged.
 */
public class BatteryTestLogActivityBindingImpl extends BatteryTestLogActivityBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.first_tab, 1);
        VIEWS_WITH_IDS.put(R.id.second_tab, 2);
        VIEWS_WITH_IDS.put(R.id.first_radio, 3);
        VIEWS_WITH_IDS.put(R.id.tab_indicator, 4);
        VIEWS_WITH_IDS.put(R.id.third_tab, 5);
        VIEWS_WITH_IDS.put(R.id.normalTestLog, 6);
        VIEWS_WITH_IDS.put(R.id.pager, 7);
    }

    public BatteryTestLogActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 and the seven ids mapped below, ending with the pager in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private BatteryTestLogActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, which differs from the id names: slots
        // 3 and 6 are the two RadioButtons and slot 4 is the ImageView.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (RadioButton) bindings[3],
            (ImageView) bindings[4], (View) bindings[5], (RadioButton) bindings[6], (ViewPager2) bindings[7]);
        setRootTag(root);
    }

    @Override
    public void setBatteryTestLog(@Nullable BatteryTestLogActivity batteryTestLog) {
        mBatteryTestLog = batteryTestLog;
        // Each call replaces the previous listener, since a radio button holds only one; passing
        // null removes it from both buttons.
        firstRadio.setOnCheckedChangeListener(batteryTestLog == null ? null : batteryTestLog::onTabCheckedChanged);
        secondRadio.setOnCheckedChangeListener(batteryTestLog == null ? null : batteryTestLog::onTabCheckedChanged);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for all ids, so the page must be attached by calling setBatteryTestLog
        // directly.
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
