/*
 * RxJava mapper that turns a SignalService into the request built by
 * ParamsConfigViewModel.querySettingRequest, passing on anything that call throws.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalFunction implements Function {
    public SignalFunction() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ParamsConfigViewModel.querySettingRequest((SignalService) obj);
    }
}
