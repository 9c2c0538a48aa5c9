package app.viewmodel;

import java.util.List;

import app.device.DeviceApi;
import app.signal.model.SignalDefinition;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Queries a list of items from the device API based on given keys; a list of SignalDefinition is
 * queried with queryChargeHostSignals instead.
 */
public final class ListQueryFunction implements Function<DeviceApi,
        ObservableSource<BaseResponse<List<String>>>> {
    /**
     * Raw list kept by reference. apply hands this same list to setChargeHostSignals, so edits
     * made to it before apply are included.
     */
    public final List keys;

    /**
     * 获取指定信号的列表的函数构造器
     *
     * @param keys 信号键列表
     */
    public ListQueryFunction(List keys) {
        this.keys = keys;
    }

    /**
     * 根据传入的 API 对象和信号键列表，获取信号列表的 API 返回结果
     *
     * @param api 用于获取信号列表的 API 对象
     * @return 返回获取信号列表的 API 调用结果，结果类型为 BaseResponse<List<String>>
     */
    @Override
    public final ObservableSource<BaseResponse<List<String>>> apply(DeviceApi api) {
        List list = this.keys;
        if (!list.isEmpty() && list.get(0) instanceof SignalDefinition) {
            return api.queryChargeHostSignals(list);
        }
        return api.setChargeHostSignals(list);
    }
}
