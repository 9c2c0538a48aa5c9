/*
 * Consumer that casts its argument to a SystemType and passes it to ServiceFacade.createConnector;
 * any other type throws ClassCastException.
 */
package com.velrotia.app.uikit.base;

import app.connect.ServiceFacade;
import app.connect.SystemType;

import java.util.function.Consumer;

/**
 * ServiceFacade::createConnector
 */
public final class ConfigUpdateConsumer implements Consumer {
    public ConfigUpdateConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ServiceFacade.createConnector((SystemType) obj);
    }
}
