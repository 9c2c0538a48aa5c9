/*
 * Turns the body of a 0004 login reply into a BaseResponse that holds an empty LoginResult, an app
 * result code and a localized message. parseResponse reads the first body byte as the result and
 * the second as a change-password flag. It maps a missing reply or body to an internal -999 code
 * and a first-login flag to -102. handleLoginResult then turns that code into the returned code
 * and message string.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platimpl.R;

import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

public class BinCmd0004Parser implements ResponseParser<BaseResponse<LoginResult>> {
    /**
     * Value of the second body byte that marks a first login, but only when the result byte is 0.
     */
    private static final int CODE_FIRST_LOGIN = 1;
    private static final String TAG = "BinCmd0004Parser";

    @Override
    public BaseResponse<LoginResult> parseResponse(Response response) throws Throwable {
        BaseResponse<LoginResult> baseResponse;
        if (response == null) {
            AppLogger.info(TAG, "App receive the 0004 response is null.");
            // -999 is an internal marker known only to handleLoginResult, which turns it into code
            // -11 with the generic login-failed message.
            baseResponse = handleLoginResult(-999);
        } else {
            byte[] loginResponse = response.getBody();
            if (loginResponse == null || loginResponse.length == 0) {
                if (loginResponse == null) {
                    AppLogger.info(TAG, "App receive the 0004 response body is null.");
                } else {
                    AppLogger.info(TAG, "App receive the 0004 response body the data lenth = 0.");
                }
                baseResponse = handleLoginResult(-999);
            } else {
                AppLogger.info(TAG, "App receive the 0004 response code = " + loginResponse[0]);
                if (loginResponse.length > 1) {
                    AppLogger.info(TAG, "App receive the 0004 response change pw flag = " + loginResponse[1]);
                }
                // Both bytes are needed here. A body of {0x00, 0x01} becomes -102 (first login),
                // while {0x00} or {0x00, 0x00} goes on as plain success 0.
                if (loginResponse.length > 1 && loginResponse[0] == 0 && loginResponse[1] == CODE_FIRST_LOGIN) {
                    baseResponse = handleLoginResult(-102);
                } else {
                    // Java bytes are signed, so a result byte of 0xFF arrives as -1 and maps to
                    // -11 with the wrong-password message.
                    baseResponse = handleLoginResult(loginResponse[0]);
                }
            }
        }
        return baseResponse;
    }

    /**
     * Maps a device or internal code to the app code. -1, -999 and any unlisted code all give -11,
     * each with its own message; 0 stays 0, 2 gives -154, 5 gives -13 and -102 stays -102. The
     * default label sits in the middle of the switch, but Java matches cases by value, so its
     * position changes nothing.
     */
    private BaseResponse<LoginResult> handleLoginResult(int code) {
        BaseResponse<LoginResult> baseResponse = new BaseResponse<>();
        switch (code) {
            case -1:
                baseResponse.setCode(-11);
                baseResponse.setMsg(BaseApp.getContext().getString(R.string.bin_account_password_wrong));
                break;
            case 0:
                baseResponse.setCode(0);
                baseResponse.setMsg(BaseApp.getContext().getString(R.string.login_success));
                break;
            default:
                baseResponse.setCode(-11);
                baseResponse.setMsg(BaseApp.getContext().getString(R.string.account_password_wrong));
                break;
            case 2:
                baseResponse.setCode(-154);
                baseResponse.setMsg(
                    BaseApp.getContext().getString(R.string.controller_not_support_authentication));
                break;
            case 5:
                baseResponse.setCode(-13);
                baseResponse.setMsg(
                    BaseApp.getContext().getString(R.string.pwd_error_user_locked));
                break;
            case -102:
                baseResponse.setCode(-102);
                baseResponse.setMsg(
                    BaseApp.getContext().getString(R.string.pli_user_first_login));
                break;
            case -999:
                baseResponse.setCode(-11);
                baseResponse.setMsg(BaseApp.getContext().getString(R.string.login_failed_normal));
                break;
        }
        // Data is set to a new LoginResult on every path, including failures, so this parser never
        // returns null data.
        baseResponse.setData(new LoginResult());
        return baseResponse;
    }
}
