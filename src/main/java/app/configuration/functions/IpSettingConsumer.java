/*
 * Raw Consumer that passes each IpSettingInfo to UnitedSettingFragment.disableIpItem; it returns
 * nothing, so any effect is that method's.
 */
package app.configuration.functions;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.function.Consumer;

public final class IpSettingConsumer implements Consumer {
    public IpSettingConsumer() {}

    @Override
    public final void accept(Object info) {
        UnitedSettingFragment.disableIpItem((IpSettingInfo) info);
    }
}
