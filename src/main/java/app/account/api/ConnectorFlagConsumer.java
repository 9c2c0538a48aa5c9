/*
 * RxJava consumer that clears the doorOpened flag on the MockSaasService given at construction
 * each time it receives an emission, whatever its Long value.
 */
package app.account.api;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 收到回调时复位 doorOpened 标记
 */
public final class ConnectorFlagConsumer implements Consumer {
    public final MockSaasService mockSaasService;

    public ConnectorFlagConsumer(MockSaasService mockSaasService) {
        this.mockSaasService = mockSaasService;
    }

    @Override
    public final void accept(Object obj) {
        MockSaasService connector = this.mockSaasService;
        Long tick = (Long) obj;
        connector.doorOpened = false;
    }
}
