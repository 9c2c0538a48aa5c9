package com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * 成员关系服务应答: code 0 is success, the answer's data is its payload.
 *
 * @param <T> payload type
 */
public class RennoRelBaseResponseBean<T> {
    private int code = -1;

    private String message;

    private T payload;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    /**
     * 转为通用应答: same code and message, the payload as data.
     */
    public BaseResponse<T> convertBaseResponse() {
        BaseResponse<T> response = new BaseResponse<>(code, message);
        response.setData(payload);
        return response;
    }
}
