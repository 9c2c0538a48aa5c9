/*
 * Binds a view model and device id so an RxJava flatMap can pass each BaseResponse from the signal
 * query to parseCertValue, which uses the id only for logging.
 */
package app.site.belsaza;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class CertValueFunction implements Function {
    public final BelsaZaViewModel viewModel;
    public final String deviceId;

    public CertValueFunction(BelsaZaViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final Object apply(Object obj) {
        BelsaZaViewModel belsaZaViewModel = this.viewModel;
        String str = this.deviceId;
        return belsaZaViewModel.parseCertValue((BaseResponse) obj, str);
    }
}
