/*
 * Encodes an old and a new WIFI hotspot password into a request, and maps the reply's status byte
 * to a success or failure response with a localized message. Each password is written as a
 * one-byte length followed by the string encoded by ParamCodecUtil. A reply status of 0 means
 * success and 1 means the old password was wrong. Any other status, and a null or too short reply,
 * reports a generic failure with code -1.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platimpl.R;

import app.iot.signal.ParamCodecUtil;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * 修改WIFI热点密码的解析类
 *
 */
public class BinCmd0FC9Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<Integer>> {
    @Override
    public byte[] getParamsToByte(Object[] object) {
        if (object == null || object.length == 0 || object[0] == null) {
            return new byte[0];
        }
        Object obj = object[0];
        // Anything other than a ChangePwdBean in the first slot encodes to an empty array.
        if (obj instanceof ChangePwdBean) {
            ChangePwdBean bean = (ChangePwdBean) object[0];
            ByteBuf byteBuf = new ByteBuf();
            // The length is cast to a byte, so only its low 8 bits are written.
            byteBuf.appendByte((byte) bean.getOldPwd().length());
            ParamCodecUtil.encodeParameter(byteBuf, bean.getOldPwd(), 2, bean.getOldPwd().length());
            byteBuf.appendByte((byte) bean.getNewPwd().length());
            ParamCodecUtil.encodeParameter(byteBuf, bean.getNewPwd(), 2, bean.getNewPwd().length());
            return byteBuf.getBuffer();
        }
        return new byte[0];
    }

    @Override
    public BaseResponse<Integer> parseResponse(Response response) throws Throwable {
        if (response == null) {
            return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.plf_change_wifi_pwd_failed));
        }

        byte[] bodyBytes = response.getBody();
        // The status sits at index 1, so the body needs at least 2 bytes.
        if (bodyBytes != null && bodyBytes.length > 1) {
            byte retCode = bodyBytes[1];
            if (retCode == 0) {
                return new BaseResponse<>(0, BaseApp.getContext().getString(R.string.plf_change_wifi_pwd_success));
            } else if (retCode == 1) {
                return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.old_wifi_error_password));
            } else {
                return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.plf_change_wifi_pwd_failed));
            }
        }
        return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.plf_change_wifi_pwd_failed));
    }
}
