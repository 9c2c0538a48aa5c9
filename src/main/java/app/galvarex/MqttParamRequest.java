/*
 * The flatMap step in MqttParamViewModel.submitMqttData: it calls setMqttParam on the
 * BusinessPlatformApi service with the view model's editedParam, read when apply runs. Changes
 * made earlier by resetParamData are therefore sent.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

public final class MqttParamRequest implements Function {
    public final MqttParamViewModel viewModel;

    public MqttParamRequest(MqttParamViewModel mqttParamViewModel) {
        this.viewModel = mqttParamViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MqttParamViewModel mqttParamViewModel = this.viewModel;
        return ((BusinessPlatformApi) obj).setMqttParam(mqttParamViewModel.editedParam);
    }
}
