/*
 * Wraps an InstructionDialogBean in a new BaseResponse. getInstance builds a new mapper on every
 * call rather than reusing one.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.InstructionDialogBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：将指令对话框数据包装为 BaseResponse。
 */
public final class InstructionDialogResponseMapper implements Function {
    public InstructionDialogResponseMapper() {}

    /**
     * A new mapper; it holds no state.
     */
    public static InstructionDialogResponseMapper getInstance() {
        return new InstructionDialogResponseMapper();
    }

    @Override
    public final Object apply(Object obj) {
        // Other input types fail the cast with ClassCastException. Null reaches the BaseResponse
        // constructor unchanged.
        return new BaseResponse<>((InstructionDialogBean) obj);
    }
}
