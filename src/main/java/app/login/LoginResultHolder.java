/*
 * Shares one LoginResult LiveData through a single eagerly created instance, so every getInstance
 * caller sees the same value.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.platform.usermanager.bean.LoginResult;

/**
 * 保存登录结果
 *
 */
public class LoginResultHolder {
    public static final LoginResultHolder INSTANCE = new LoginResultHolder();
    public final MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();

    public static LoginResultHolder getInstance() {
        return INSTANCE;
    }
}
