package app.viewmodel;

import app.device.DeviceApi;
import app.signal.model.SignalDefinition;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Queries the specified signal from the device API
 */
public final class SignalQueryFunction4 implements Function<DeviceApi,
        ObservableSource<BaseResponse<ChargeHostSignalInfo>>> {
    /**
     * Fixed per instance, so every apply requests this same definition. It is handed to
     * getSignalInfo exactly as it was given to the constructor.
     */
    public final SignalDefinition signal;

    /**
     * 获取指定信号的函数构造器
     *
     * @param signal 信号定义
     */
    public SignalQueryFunction4(SignalDefinition signal) {
        this.signal = signal;
    }

    /**
     * 根据传入的 API 对象和信号定义，获取信号的 API 返回结果
     *
     * @param api 用于获取信号的 API 对象
     * @return 返回获取信号的 API 调用结果，结果类型为 BaseResponse<ChargeHostSignalInfo>
     */
    @Override
    public final ObservableSource<BaseResponse<ChargeHostSignalInfo>> apply(DeviceApi api) {
        SignalDefinition definition = this.signal;
        return api.getChargeHostSignal(definition);
    }
}
