/*
 * RxJava Function that takes a UserApi and returns the logout response stream built by
 * LoginLifeCycleObserver; it holds no state.
 */
package app.login.callback;

import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a UserApi to the logout request from LoginLifeCycleObserver.logoutRequest, passed through
 * unchanged.
 */
public final class LoginDataMapper implements Function<UserApi, Observable<BaseResponse<String>>> {
    public LoginDataMapper() {}

    @Override
    public final Observable<BaseResponse<String>> apply(UserApi userApi) {

        // Only builds the Observable; nothing here subscribes, so the request runs when downstream
        // subscribes.
        return LoginLifeCycleObserver.logoutRequest(userApi);
    }
}
