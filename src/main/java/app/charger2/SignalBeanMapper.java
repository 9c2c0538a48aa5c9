package app.charger2;

import java.util.function.Function;

/**
 * Function form of ChargerSignalModbusAdapter.buildSigRes; input must be a SignalBean.
 */
public final class SignalBeanMapper implements Function {
    public SignalBeanMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalModbusAdapter.buildSigRes((SignalBean) obj);
    }
}
