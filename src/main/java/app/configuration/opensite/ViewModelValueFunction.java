package app.configuration.opensite;

import cloud.CloudService;

import functions.ThrowingFunction;

public final class ViewModelValueFunction implements ThrowingFunction {
    public final AdsParamsConfigViewModel viewModel;

    public ViewModelValueFunction(AdsParamsConfigViewModel paramsConfigViewModel) {
        this.viewModel = paramsConfigViewModel;
    }

    /**
     * Reads timeInfo when apply runs, not at construction, so the latest value is sent.
     */
    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) {
        return ((CloudService) obj).setTimeInfo(this.viewModel.timeInfo);
    }
}
