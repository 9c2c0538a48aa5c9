/*
 * Inflates item_kpi_home, binds it by hand with ItemKpiHomeBindingImpl, and checks that a KpiInfo
 * set through the binding's variable code fills the name view and a combined value and unit view.
 */
package app.monitor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.monitor.generated.MonitorCodes;
import com.velrotia.app.platform.monitormanager.KpiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemKpiHomeBindingTest {
    @Test
    public void kpiItemShowsTheSignalNameAndItsValueWithUnit() {
        // Bound the way com.velrotia.app.monitor.DataBinderMapperImpl binds item_kpi_home.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.velrotia.app.monitor.R.layout.item_kpi_home, null, false);
        // Constructing the binding attaches it to the root view, which is why DataBindingUtil
        // returns the same object.
        ItemKpiHomeBinding binding = new ItemKpiHomeBindingImpl(DataBindingUtil.getDefaultComponent(), root);
        assertSame(binding, DataBindingUtil.getBinding(root));

        KpiInfo kpi = new KpiInfo();
        kpi.setSigName("Voltage");
        kpi.setSigValue("230");
        kpi.setSigUnit("V");
        // setVariable returns true only when the layout declares a variable under that code.
        assertTrue(binding.setVariable(MonitorCodes.CODE_135, kpi));
        // Applies the pending bindings now so the views can be read straight away.
        binding.executePendingBindings();

        assertEquals("Voltage", binding.sigName.getText().toString());
        // Value and unit are joined with one space.
        assertEquals("230 V", binding.valueWithUnit.getText().toString());
    }
}
