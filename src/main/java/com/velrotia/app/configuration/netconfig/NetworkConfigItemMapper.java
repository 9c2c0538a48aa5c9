/*
 * Raw Function that turns each config item bean into whatever
 * NetWorkConfigActivity.buildIpSettingInfo returns, for use in a stream map step.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Function;

// Synthetic method reference: NetWorkConfigActivity::toIpSettingInfo
public final class NetworkConfigItemMapper implements Function {
    public NetworkConfigItemMapper() {}

    @Override
    public final Object apply(Object networkConfigItemBean) {
        // Any argument that is not a NetworkConfigItemBean throws ClassCastException.
        return NetWorkConfigActivity.buildIpSettingInfo((NetworkConfigItemBean) networkConfigItemBean);
    }
}
