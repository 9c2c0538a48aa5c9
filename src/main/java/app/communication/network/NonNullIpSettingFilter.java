/*
 * Predicate that keeps non-null IpSettingInfo elements; a null passes the cast and is rejected,
 * while another type throws ClassCastException.
 */
package app.communication.network;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullIpSettingFilter implements Predicate {
    public NonNullIpSettingFilter() {}

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((IpSettingInfo) obj);
    }
}
