/*
 * Raw Function that maps a NetworkConfigItemBean to its content value, for use as a stream map
 * step.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Function;

// Method reference: NetworkConfigItemBean::getContentValue
public final class NetworkConfigContentMapper implements Function{
    public NetworkConfigContentMapper() {}

	@Override
    public final Object apply(Object networkConfigItemBean){
        // A non-bean argument throws ClassCastException and a null one throws
        // NullPointerException.
        return ((NetworkConfigItemBean) networkConfigItemBean).getContentValue();
}
  }
