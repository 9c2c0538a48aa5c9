/*
 * Adapts a list of start/stop charging beans to rows. submitList replaces the whole data set. Each
 * bind fills one row from its bean's device and signal, then sets a click handler that passes that
 * bean to the consumer given at construction.
 */
package ui;

import androidx.annotation.NonNull;

import app.configuration.databinding.ItemStartStopChargingBinding;

import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.StartStopChargingBean;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Rows of the start/stop charging page: one per charger, its name over its start/stop signal and
 * the signal's current value (its enum name); a tap hands the row to the page.
 */
public class PipeFieldsSelector extends SimpleListAdapter<StartStopChargingBean> {
    private final Consumer<StartStopChargingBean> onRowClick;

    public PipeFieldsSelector(Consumer<StartStopChargingBean> onRowClick) {
        super(R.layout.item_start_stop_charging);
        this.onRowClick = onRowClick;
    }

    public void submitList(List<StartStopChargingBean> beans) {
        updateData(beans);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        StartStopChargingBean bean = getItem(position);
        ItemStartStopChargingBinding binding = holder.bindingAs(ItemStartStopChargingBinding.class);
        LiveSignalInfo signal = bean.getSignalInfo();
        binding.titleText.setText(bean.getDevice().getDeviceName());
        // The language is checked at each bind, so rows bound after a language change use the new
        // names.
        binding.listCell.setTitle(LanguageUtil.isChinese() ? signal.getSigIdNameZhRes() : signal.getSigIdNameEnRes());
        // With an enum name table, the raw value is looked up in it. When there is no table, or
        // the lookup yields null, the raw value itself is shown. For example, a value "1" with a
        // table mapping "1" to "On" shows On.
        String value = Optional.ofNullable(signal.getEnumNameRes())
                .map(names -> names.get(signal.getSigValue()))
                .orElse(signal.getSigValue());
        binding.listCell.setRightText(value, null, null);
        // The listener is set again on each bind, so a recycled row reports the bean it now shows,
        // not the one it held before.
        binding.getRoot().setOnClickListener(v -> onRowClick.accept(bean));
    }
}
