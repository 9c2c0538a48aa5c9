package com.velrotia.app.platimpl.serviceconnector.chargeone;

/**
 * A charger cloud request that failed or returned no usable data.
 */
public class ChargerHttpException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ChargerHttpException(String message) {
        super(message);
    }
}
