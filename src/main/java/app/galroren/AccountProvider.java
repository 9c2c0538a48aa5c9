/*
 * Provider contract exposing login state and the user token, and a way to clear the session.
 */
package app.galroren;

import com.velrotia.app.base.provider.IProvider;

public interface AccountProvider extends IProvider {
    /**
     * 是否登录
     */
    boolean isLoggedIn();

    /**
     * 获取用户token
     */
    String getToken();

    /**
     * 清理session
     */
    void clearSession();
}
