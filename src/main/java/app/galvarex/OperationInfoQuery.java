/*
 * An RxJava function that sends the OperationInfoBean captured at construction to the
 * BusinessPlatformApi it receives, through updateOperationInfo, and returns that call's result to
 * the stream.
 */
package app.galvarex;

import com.velrotia.app.platform.renbedor.bean.OperationInfoBean;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * operation info 更新
 *
 */
public final class OperationInfoQuery implements Function {
    private final OperationInfoBean operationInfo;

    public OperationInfoQuery(OperationInfoBean operationInfoBean) {
        this.operationInfo = operationInfoBean;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).updateOperationInfo(this.operationInfo);
    }
}
