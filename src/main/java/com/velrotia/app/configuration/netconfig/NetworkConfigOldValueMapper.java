/*
 * Raw Function that maps a NetworkConfigItemBean to its old value, the stored value before
 * editing, for use in a stream map step.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Function;

// Method reference: NetworkConfigItemBean::getOldValue
public final class NetworkConfigOldValueMapper implements Function{
    public NetworkConfigOldValueMapper() {}

	@Override
    public final Object apply(Object networkConfigItemBean){
        // A null bean throws NullPointerException.
        return ((NetworkConfigItemBean) networkConfigItemBean).getOldValue();
}
  }
