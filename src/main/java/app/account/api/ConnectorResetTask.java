/*
 * RxJava action that, when run, sets the subscription field of the MockSaasService given at
 * construction to null.
 */
package app.account.api;

import io.reactivex.rxjava3.functions.Action;

/**
 * 清空 MockSaasService 的订阅
 */
public final class ConnectorResetTask implements Action {
    public final MockSaasService mockSaasService;

    public ConnectorResetTask(MockSaasService mockSaasService) {
        this.mockSaasService = mockSaasService;
    }

    @Override
    public final void run() {
        this.mockSaasService.subscription = null;
    }
}
