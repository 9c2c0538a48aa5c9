package app.viewmodel;

import app.usermanager.api.UserApi;

import kj.o_2;

/**
 * Delegates to fetchConnectionStatus. Any Throwable it raises propagates to the caller.
 */
public final class OperationLogMapper implements o_2 {
    public OperationLogMapper() {
    }

    @Override // kj.o_2
    public final Object apply(Object userApi) throws Throwable {
        return ConnectWlanSettingViewModel.fetchConnectionStatus((UserApi) userApi);
    }

    public OperationLogMapper(int i) {
    }
}
