/*
 * Function that reads isSupportBInterface from a PlatformVersionInfo argument and wraps the answer
 * with Boolean.valueOf, so apply returns a Boolean object.
 */
package app.charger3;

import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;

import java.util.function.Function;

/**
 * Check if the platform interface is supported
 */
public final class PlatformInterfaceChecker implements Function {
    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(((PlatformVersionInfo) obj).isSupportBInterface());
    }
}
