package login;

import android.os.Handler;

import app.handler.MessageDispatcher;

/**
 * 登陆结果输出接口
 */
public abstract class LoginCallback extends MessageDispatcher {
    /**
     * login no result tag
     */
    public static final int NO_RESULT = -1;

    /**
     * 构造函数
     *
     * @param handler handler
     */
    public LoginCallback(Handler handler) {
        super(handler);
    }

    /**
     * the interface for login or other results
     *
     * @param funcmdbCodeUi function code which failed
     * @param ret result is return
     */
    public abstract void onResult(int funcmdbCodeUi, int ret);

    /**
     * callback for password
     *
     * @param isPasswordModified isPasswordModified
     */
    public abstract void onPasswordModified(int isPasswordModified);

    /**
     * callback for seed
     *
     * @param seed seed
     */
    public void onRandBytes(byte[] seed) {
    }
}
