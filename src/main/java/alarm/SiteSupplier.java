/*
 * Supplies the current user id from UserSessionUtils, read again on every call to get.
 */
package alarm;

import app.iot.signal.UserSessionUtils;

import java.util.function.Supplier;

/**
 * Site supplier
 */
public final class SiteSupplier implements Supplier<Object> {
    public SiteSupplier() {}

    @Override
    public Object get() {
        return UserSessionUtils.getUserId();
    }
}
