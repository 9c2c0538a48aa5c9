/*
 * Rx function that casts its input to UserApi and returns
 * ConnectWlanSettingViewModel.fetchConnectionStatus for it.
 */
package app.viewmodel;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class OperationLogMapper implements Function {
    public OperationLogMapper() {
    }

    @Override // Function
    public final Object apply(Object userApi) throws Throwable {
        return ConnectWlanSettingViewModel.fetchConnectionStatus((UserApi) userApi);
    }
}
