/*
 * Raw Function that casts its input to ChargeConnectBean and returns its getConnectStatus() value;
 * input of any other type throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeConnectBean;

import java.util.function.Function;

public final class ConnectStatusFunction implements Function {
    @Override
    public final Object apply(Object bean) {
        return ((ChargeConnectBean) bean).getConnectStatus();
    }
}
