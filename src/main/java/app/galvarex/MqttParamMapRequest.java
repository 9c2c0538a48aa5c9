package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import kj.o_2;

/**
 * Reads modifiedParams from the view model when applied, not when built, so later edits are
 * included.
 */
public final class MqttParamMapRequest implements o_2 {
    public final MqttParamViewModel viewModel;

    public MqttParamMapRequest(MqttParamViewModel mqttParamViewModel) {
        this.viewModel = mqttParamViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MqttParamViewModel mqttParamViewModel = this.viewModel;
        return ((BusinessPlatformApi) obj).applyConfig(mqttParamViewModel.modifiedParams);
    }
}
