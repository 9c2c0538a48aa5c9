/*
 * The flatMap step in MqttParamViewModel.submitMqttData: given the BusinessPlatformApi service, it
 * calls applyConfig with the view model's modifiedParams map. The map is read when apply runs, not
 * when this object is built.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class MqttParamMapRequest implements Function {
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
