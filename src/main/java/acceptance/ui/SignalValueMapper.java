/*
 * An RxJava Function that casts its input to SignalService and returns its getSiteInfo result for
 * the fixed argument "3".
 */
package acceptance.ui;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

/**
 * 信号获取映射器。
 */
public final class SignalValueMapper implements Function {
    public SignalValueMapper() {}

    @Override
    public final Object apply(Object service) {
        return ((SignalService) service).getSiteInfo("3");
    }
}
