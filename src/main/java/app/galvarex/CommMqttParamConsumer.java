package app.galvarex;

import com.velrotia.app.configuration.ui.om.operation.CommMQTTParamActivity;

import java.util.function.Consumer;

import app.monitor.model.LoadingDialogFragment;

/**
 * Casts its argument to LoadingDialogFragment for CommMQTTParamActivity.disableKeyCancel; other
 * types throw ClassCastException.
 */
public final class CommMqttParamConsumer implements Consumer {
    public CommMqttParamConsumer() {}

    @Override
    public final void accept(Object obj) {
        CommMQTTParamActivity.disableKeyCancel((LoadingDialogFragment) obj);
    }
}
