/*
 * Reads the result byte of a 0301 change-password reply into a BaseResponse with an app code and a
 * localized message. The first body byte decides the outcome: 0 is success (code 0), 1 is an
 * old-password error and 5 is a forced exit (code -30). Any other value, including 3, is a generic
 * failure, and a null or empty reply also fails.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.R;

import app.bin.protocol.ResponseParser;

public class BinCmd0301Parser implements ResponseParser<BaseResponse<Integer>> {
    /**
     * These constants are device result-byte values, except RESULT_CODE_CHANGE_PWD_FAIL, which is
     * the app code returned for every failure other than a forced exit.
     */
    private static final int RESULT_CODE_OLD_PWD_ERROR = 1;
    private static final int RESULT_CODE_FORCED_EXIT = 5;
    private static final int RESULT_CODE_CHANGE_PWD_FAIL_OTHER_REASONS = 3;
    private static final int RESULT_CODE_CHANGE_PWD_FAIL = -1;

    @Override
    public BaseResponse<Integer> parseResponse(Response response) {
        int returnCode = RESULT_CODE_CHANGE_PWD_FAIL;
        BaseResponse<Integer> data;
        String msg = BaseApp.getContext().getString(R.string.plf_change_user_pwd_failed);
        if (response == null) {
            data = new BaseResponse<>(RESULT_CODE_CHANGE_PWD_FAIL, msg);
            return data;
        }
        byte[] body = response.getBody();
        if (body == null || body.length == 0) {
            data = new BaseResponse<>(RESULT_CODE_CHANGE_PWD_FAIL, msg);
            return data;
        }
        if (body.length > 0 && body[0] == 0) {
            returnCode = 0;
            msg = BaseApp.getContext().getString(R.string.plf_change_user_pwd_success);
        } else {
            // Value 1 changes only the message, and returnCode stays -1. Case 3 falls into default
            // and keeps the generic failure message.
            switch (body[0]) {
                case RESULT_CODE_OLD_PWD_ERROR:
                    msg = BaseApp.getContext().getString(R.string.plf_old_pwd_error);
                    break;
                case RESULT_CODE_FORCED_EXIT:
                    returnCode = -30;
                    msg = BaseApp.getContext().getString(R.string.plf_change_user_pwd_failed_need_forced_exit);
                    break;
                case RESULT_CODE_CHANGE_PWD_FAIL_OTHER_REASONS:
                default:
                    break;
            }
        }
        return new BaseResponse<>(returnCode, msg);
    }
}
