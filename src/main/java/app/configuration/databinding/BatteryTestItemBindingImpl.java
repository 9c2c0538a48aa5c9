/*
 * Fills one battery test row from three variables: the test record, the battery test page and the
 * row position. Each setter stores its value and runs executeBindings at once, so the views are
 * rewritten on every assignment rather than on the next frame. The page and the position together
 * supply the title in firstText, and the record supplies the other seven texts.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.configuration.functions.BatteryTestFragment;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BatteryTestInfo;

/**
 * Binding of item_battery_test: one battery test record, its title (from the page and the row
 * position), time range and end reason, then its readings in the container.
 */
public class BatteryTestItemBindingImpl extends BatteryTestItemBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.container, 1);
        VIEWS_WITH_IDS.put(R.id.firstText, 2);
        VIEWS_WITH_IDS.put(R.id.secondText, 3);
        VIEWS_WITH_IDS.put(R.id.thirdText, 4);
        VIEWS_WITH_IDS.put(R.id.fourthText, 5);
        VIEWS_WITH_IDS.put(R.id.fifthText, 6);
        VIEWS_WITH_IDS.put(R.id.sixthText, 7);
        VIEWS_WITH_IDS.put(R.id.seventhText, 8);
        VIEWS_WITH_IDS.put(R.id.eighthText, 9);
    }

    public BatteryTestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 plus the nine ids in the map, from container at 1 to eighthText at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private BatteryTestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: the container first, then the
        // eight text views in the order of their slots.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        setRootTag(root);
    }

    @Override
    public void setBatteryTestInfo(@Nullable BatteryTestInfo batteryTestInfo) {
        mBatteryTestInfo = batteryTestInfo;
        executeBindings();
    }

    @Override
    public void setBatteryTestStatus(@Nullable BatteryTestFragment batteryTestStatus) {
        mBatteryTestStatus = batteryTestStatus;
        executeBindings();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        mPosition = position;
        executeBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the id and casts the value; a value of another type under a known id
        // throws ClassCastException. An unknown id returns false and leaves every field unchanged.
        if (variableId == BR.item) {
            setBatteryTestInfo((BatteryTestInfo) variable);
        } else if (variableId == BR.presenter) {
            setBatteryTestStatus((BatteryTestFragment) variable);
        } else if (variableId == BR.position) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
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
        BatteryTestInfo info = mBatteryTestInfo;
        // The title needs both the page and the position, and until both are set firstText keeps
        // its old text. Example: setting position 2 before the page leaves the title alone, and
        // the later page assignment renders getTestTitle(2).
        if (mBatteryTestStatus != null && mPosition != null) {
            firstText.setText(mBatteryTestStatus.getTestTitle(mPosition));
        }
        // With no record the seven record texts are not cleared, so a recycled row keeps the
        // previous record's values until a new record is set.
        if (info != null) {
            secondText.setText(info.getTimeRange());
            thirdText.setText(info.getTestEndReason());
            fourthText.setText(info.getEndVoltage());
            fifthText.setText(info.getAverageCurrent());
            sixthText.setText(info.getDischargeCapacity());
            seventhText.setText(info.getBatteryTemperature());
            eighthText.setText(info.getTestType());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
