package com.velrotia.app.uikit.base;

import app.connect.ServiceFacade;
import app.connect.SystemType;

import java.util.function.Consumer;

/**
 * Recreates the main service connector of a saved system type (after the process was restored).
 */
public final class SystemTypeRestorer implements Consumer<SystemType> {
    public SystemTypeRestorer() {
    }

    @Override
    public void accept(SystemType systemType) {
        ServiceFacade.createConnector(systemType);
    }
}
