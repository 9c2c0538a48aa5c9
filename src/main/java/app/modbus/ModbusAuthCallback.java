/*
 * Turns the outcome of a LoginManager login into emissions on an RxJava emitter. A failure reaches
 * onResult, which logs the codes and ends the stream with an error carrying a localized message
 * chosen from those codes. A success reaches onPasswordModified, which saves the credentials on
 * the connector, builds a UserInfo and emits it in a BaseResponse without completing the stream.
 */
package app.modbus;

import android.os.Handler;

import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import login.LoginCallback;

/**
 * modbus登录结果回调
 */
public class ModbusAuthCallback extends LoginCallback {
    private final UserParam userParam;
    private final ObservableEmitter<BaseResponse<UserInfo>> emitter;
    private final ModbusServiceConnector connector;

    public ModbusAuthCallback(final ModbusServiceConnector modbusServiceConnector, Handler handler,
                              final UserParam authParam, final ObservableEmitter<BaseResponse<UserInfo>> emtr) {
        super(handler);
        connector = modbusServiceConnector;
        userParam = authParam;
        emitter = emtr;
    }

    @Override
    public void onResult(int errCode, int subErrCode) {
        AppLogger.info("ModbusServiceConnector", "Auth failed" + errCode + ":" + subErrCode);
        // Sub-codes are checked before main codes, so a matching subErrCode picks the message even
        // when errCode also matches a listed value.
        if (subErrCode == 14118) {
            emitter.onError(new Throwable(Kits.getString(R.string.pwd_error_user_locked)));
        } else if (subErrCode == 16) {
            emitter.onError(new Throwable(Kits.getString(R.string.restore_factory_success_wait)));
        } else if (errCode == 131073 || errCode == 196881) {
            emitter.onError(new Throwable(Kits.getString(R.string.ups_other_using)));
        } else {
            // 其它错误
            emitter.onError(new Throwable(Kits.getString(R.string.account_password_wrong)));
        }
    }

    @Override
    public void onPasswordModified(int isModifiedPassword) {
        AppLogger.info("ModbusServiceConnector", "Auth success");
        AppLogger.info("ModbusServiceConnector", "isModifiedPassword = " + isModifiedPassword);
        // Saved so that onReconnectOk can log in again with the same credentials after the link
        // drops.
        connector.setUserParam(userParam);
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(userParam.getUserName());
        // Any non-zero flag, such as 1 or 2, marks the password as modified.
        userInfo.setModifiedPwd(isModifiedPassword != 0);
        if (userInfo.isModifiedPwd()) {
            connector.pauseHeartbeat();
        }
        BaseResponse<UserInfo> authResult = new BaseResponse<>();
        authResult.setData(userInfo);
        emitter.onNext(authResult);
    }
}
