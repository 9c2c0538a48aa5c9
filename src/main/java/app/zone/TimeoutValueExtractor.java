/*
 * Function that returns a TimeoutBean's timeout; TimeoutInterceptor casts the result to Integer
 * and uses it as seconds.
 */
package app.zone;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.TimeoutBean;

import java.util.function.Function;

public final class TimeoutValueExtractor implements Function {
    @Override
    public final Object apply(Object timeoutBean) {
        return ((TimeoutBean) timeoutBean).getTimeout();
    }
}
