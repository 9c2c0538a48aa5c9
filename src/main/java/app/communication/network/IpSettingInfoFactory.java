/*
 * Supplier that returns a newly constructed IpSettingInfo on every call, so no instance is shared
 * between callers.
 */
package app.communication.network;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Supplier;

public final class IpSettingInfoFactory implements Supplier {
    public IpSettingInfoFactory() {}

    @Override
    public final Object get() {
        return new IpSettingInfo();
    }
}
