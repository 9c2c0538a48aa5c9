/*
 * Raw Predicate that delegates to NetWorkConfigActivity.isItemChanged, so a stream of config item
 * beans keeps only the ones it accepts.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Predicate;

// Synthetic method reference: NetWorkConfigActivity::isItemChanged
public final class NetworkConfigItemFilter implements Predicate {
    public NetworkConfigItemFilter() {}

    @Override
    public final boolean test(Object networkConfigItemBean) {
        // Any argument that is not a NetworkConfigItemBean throws ClassCastException.
        return NetWorkConfigActivity.isItemChanged((NetworkConfigItemBean) networkConfigItemBean);
    }
}
