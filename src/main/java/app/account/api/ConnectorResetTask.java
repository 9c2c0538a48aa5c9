package app.account.api;

import functions.Action2;

/**
 * 清空 MockSaasService 的订阅
 */
public final class ConnectorResetTask implements Action2 {
    public final MockSaasService mockSaasService;

    public ConnectorResetTask(MockSaasService mockSaasService) {
        this.mockSaasService = mockSaasService;
    }

    /**
     * Drops the stored subscription reference; nothing else on the service changes.
     */
    @Override
    public final void run() {
        this.mockSaasService.subscription = null;
    }
}
