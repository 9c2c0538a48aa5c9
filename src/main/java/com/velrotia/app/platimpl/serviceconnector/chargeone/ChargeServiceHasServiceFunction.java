/*
 * Returns the hasService result of a ServiceConnector as an Object. Null input throws
 * NullPointerException, and any other type throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import app.connect.ServiceConnector;

import java.util.function.Function;

/**
 * 判断连接器是否持有服务。
 */
public final class ChargeServiceHasServiceFunction implements Function {
    public ChargeServiceHasServiceFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((ServiceConnector) obj).hasService();
    }
}
