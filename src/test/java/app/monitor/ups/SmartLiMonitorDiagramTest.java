/*
 * Builds SmartLi's Monitor tab diagram from its asset files and a set of read signal values, then
 * checks what the battery list shows. The tab's bundle names the energy view asset, and
 * energy_flow_signal.json lists the signals; MonitorDataObserver turns the read map into the view
 * model's signal map, which feeds an UpsEnergyViewManager bound to an EnergyFlowView. The asserts
 * check the formatted battery values and that the mains input and load nodes are not inflated.
 */
package app.monitor.ups;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.MonitorDataObserver;
import app.functions.MonitorViewModel;

import bottomtab.BottomTabFactory;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.EnergySignalBean;
import com.velrotia.app.monitor.ui.fragment.MonitorFragment;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.FlowViewBean;
import com.velrotia.app.uikit.views.custom.EnergyFlowView;
import com.velrotia.app.uikit.views.custom.EnergyViewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SmartLi's Monitor tab draws the energy view that its tab names, with the values of the battery's
 * own signals (smart_li/energy_flow_signal.json), and no UPS node that a SmartLi has no value for.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartLiMonitorDiagramTest {
    /**
     * Wraps a reading's text as a signal value, the form the observer receives.
     */
    private static SignalValue value(String text) {
        DefaultSignalValue signal = new DefaultSignalValue();
        signal.setSignalValue(text);
        return signal;
    }

    @Test
    public void smartLiDiagramShowsTheBatterysValues() {
        // The first tab of the smart_li set is the Monitor tab, whose bundle holds the energy view
        // config asset name.
        Bundle args = BottomTabFactory.loadBottomTabs("smart_li").get(0).getBundle();
        List<EnergyViewBean> beans = JsonUtil.getListFromAssetFile(EnergyViewBean.class,
                args.getString(MonitorFragment.KEY_ENERGY_VIEW_CONFIG));
        List<EnergySignalBean> energySignals =
                JsonUtil.getListFromAssetFile(EnergySignalBean.class, "smart_li/energy_flow_signal.json");
        // the SmartLi's readings of its voltage, current, state of charge, status and backup time, keyed as the monitor reads them
        Map<String, SignalValue> read = new HashMap<>();
        read.put("32100", value("53.5"));
        read.put("32101", value("12.5"));
        read.put("32102", value("86"));
        read.put("32105", value("Float charging"));
        read.put("32106", value("258"));
        MonitorViewModel model = new MonitorViewModel();
        // The read map goes to the observer as a successful response; the idle lets main-thread
        // work it queued update signalValueMap before it is read.
        new MonitorDataObserver(model, energySignals).onSucceed(new BaseResponse<>(read));
        shadowOf(Looper.getMainLooper()).idle();
        // No phase names are passed to this manager.
        UpsEnergyViewManager manager = new UpsEnergyViewManager(null, true);
        manager.setSignals(model.signalValueMap.getValue());

        EnergyFlowView view = new EnergyFlowView(RuntimeEnvironment.getApplication());
        EnergyFlowView.bindEnergyFlowViewBeans(view, beans, null, true);
        EnergyFlowView.bindEnergyViewManager(view, manager);

        RecyclerView battery = view.findViewById(R.id.batteryInfo);
        @SuppressWarnings("unchecked")
        List<FlowViewBean> rows = ((SimpleListAdapter<FlowViewBean>) battery.getAdapter()).getData();
        List<String> values = new ArrayList<>();
        for (FlowViewBean row : rows) {
            values.add(row.getValue());
        }
        assertTrue(values.toString(), values.contains("Float charging"));
        assertTrue(values.toString(), values.contains("86%"));
        assertTrue(values.toString(), values.contains("258Min"));
        // Voltage and current share one row as "53.5V  12.5A", units added with two spaces
        // between; state of charge gains "%" and backup time "Min".
        assertTrue(values.toString(), values.contains("53.5V  12.5A"));
        // Null views mean the layout from the config has no mains input or load node at all.
        assertNull(view.findViewById(R.id.mainsInputImageView));
        assertNull(view.findViewById(R.id.loadInfo));
    }
}
