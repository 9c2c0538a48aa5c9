package app.configuration.functions;

import app.usermanager.api.UserApi;

import com.velrotia.app.configuration.ui.ConfigFragment;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function that casts its input to UserApi and returns
 * ConfigFragment.fetchSignalFlowUnchecked's result.
 */
public final class ConfigDataFunction implements Function {
    public ConfigDataFunction() {}

    @Override
    public final Object apply(Object api) {
        return ConfigFragment.fetchSignalFlowUnchecked((UserApi) api);
    }
}
