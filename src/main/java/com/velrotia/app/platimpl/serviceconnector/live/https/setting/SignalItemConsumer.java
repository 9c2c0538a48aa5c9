/*
 * Consumer that binds an EnergyAggregationSignal and a target list at construction, then for each
 * accepted ICommonSettingData calls appendEnergySignal with that item and the shared list.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.List;
import java.util.function.Consumer;

public final class SignalItemConsumer implements Consumer {
    public final EnergyAggregationSignal signal;
    public final List items;

    public SignalItemConsumer(EnergyAggregationSignal signal, List items) {
        this.signal = signal;
        this.items = items;
    }

    @Override
    public final void accept(Object object) {
        EnergyAggregationSignal signal = this.signal;
        List items = this.items;
        // Every call appends into the same list instance held by this consumer.
        signal.appendEnergySignal((ICommonSettingData) object, items);
    }
}
