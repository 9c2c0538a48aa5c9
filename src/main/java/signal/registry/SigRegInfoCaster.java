/*
 * Identity value mapper for SigRegInfoRegistry's Collectors.toMap call; the cast rejects
 * non-SigRegInfo elements with ClassCastException.
 */
package signal.registry;

import com.velrotia.app.platimpl.serviceconnector.bean.SigRegInfo;

import java.util.function.Function;

/**
 * 将对象转换为SigRegInfo
 *
 */
public final class SigRegInfoCaster implements Function {
    public SigRegInfoCaster() {}

    @Override
    public final Object apply(Object info) {
        return (SigRegInfo) info;
    }
}
