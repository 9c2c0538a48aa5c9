/*
 * RxJava mapper that calls setTimeInfo on the incoming CloudService with the view model's timeInfo
 * field, read each time apply runs rather than at construction, so later changes to that field are
 * sent.
 */
package app.configuration.opensite;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

public final class ViewModelValueFunction implements Function {
    public final AdsParamsConfigViewModel viewModel;

    public ViewModelValueFunction(AdsParamsConfigViewModel paramsConfigViewModel) {
        this.viewModel = paramsConfigViewModel;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return ((CloudService) obj).setTimeInfo(this.viewModel.timeInfo);
    }
}
