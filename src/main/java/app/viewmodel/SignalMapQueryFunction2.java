/*
 * A function for an RxJava flatMap step that turns a resolved SignalService into its getSettings
 * observable for a fixed config id and signal code map. Both values are captured at construction,
 * so every application of this function sends the same request arguments.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

/**
 * SignalMapping query
 */
public final class SignalMapQueryFunction2 implements Function<SignalService,
        ObservableSource<BaseResponse<List<LiveSignalInfo>>>> {
    public final int configId;

    /**
     * The map is kept by reference without a copy, and it is a raw type, so apply passes whatever
     * entries the caller's map holds at that moment, with no type checks on keys or values.
     */
    public final Map signalCodeValueMap;

    /**
     * 信号映射查询函数构造器，用于创建对信号值映射进行查询的函数对象
     *
     * @param configId 配置 ID
     * @param signalCodeValueMap 信号代码值映射
     */
    public SignalMapQueryFunction2(int configId, Map signalCodeValueMap) {
        this.configId = configId;
        this.signalCodeValueMap = signalCodeValueMap;
    }

    /**
     * 根据传入的信号服务对象，获取指定配置 ID 和信号代码值映射的设置信息
     *
     * @param signalService 信号服务对象
     * @return 返回设置信息的 API 调用结果，结果为 BaseResponse<List<LiveSignalInfo>>
     */
    @Override
    public final ObservableSource<BaseResponse<List<LiveSignalInfo>>> apply(SignalService signalService) {
        return signalService.getSettings(configId, signalCodeValueMap);
    }
}
