/*
 * An RxJava function that casts its input to SignalService and hands it to
 * ConfigItemView.createSignalRequest, returning that result unchanged.
 */
package app.adapter2;

import com.velrotia.app.configuration.customview.ConfigItemView;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalInfoMapper implements Function {
    public SignalInfoMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigItemView.createSignalRequest((SignalService) obj);
    }
}
