/*
 * Casts each accepted object to LoadingDialogFragment and passes it to
 * NorthboundModbusConfigActivity.disableKeyCancel. The cast is the only work done here, so an
 * input of another type throws ClassCastException.
 */
package app.modbus.viewmodel;

import com.velrotia.app.configuration.ui.config.modbus.NorthboundModbusConfigActivity;

import java.util.function.Consumer;

import app.monitor.model.LoadingDialogFragment;

public final class NorthboundConfigResultConsumer implements Consumer {
    public NorthboundConfigResultConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        NorthboundModbusConfigActivity.disableKeyCancel((LoadingDialogFragment) obj);
    }
}
