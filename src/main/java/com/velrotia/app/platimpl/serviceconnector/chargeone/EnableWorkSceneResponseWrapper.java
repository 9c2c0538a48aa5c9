/*
 * Wraps each EnableWorkSceneBean in a new BaseResponse through the RxJava Function interface. This
 * lets a bare bean result join code that expects a BaseResponse.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.EnableWorkSceneBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 启用工作场景响应包装器，将EnableWorkSceneBean转换为BaseResponse对象
 */
public final class EnableWorkSceneResponseWrapper implements Function {
    public EnableWorkSceneResponseWrapper() {}

    /**
     * A new mapper; it holds no state.
     */
    public static EnableWorkSceneResponseWrapper getInstance() {
        return new EnableWorkSceneResponseWrapper();
    }

    /**
     * 将输入对象转换为BaseResponse类型并包装起来
     *
     * @param e 输入对象，应为EnableWorkSceneBean类型
     * @return 返回包含EnableWorkSceneBean数据的BaseResponse对象
     */
    @Override
    public final Object apply(Object e) {
        // Other types fail this cast with ClassCastException. A null input passes the cast and
        // reaches the BaseResponse constructor unchanged.
        return new BaseResponse<>((EnableWorkSceneBean) e);
    }
}
