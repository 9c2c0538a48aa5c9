/*
 * Merge function for SigRegInfoRegistry's Collectors.toMap call. When two entries produce the same
 * key, the earlier one in list order is kept and the later one is dropped.
 */
package signal.registry;

import com.velrotia.app.platimpl.serviceconnector.bean.SigRegInfo;

import java.util.function.BinaryOperator;

/**
 * 合并时保留第一个SigRegInfo
 *
 */
public final class SigRegInfoFirst implements BinaryOperator {
    public SigRegInfoFirst() {}

    @Override
    public final Object apply(Object info1, Object info2) {
        SigRegInfo first = (SigRegInfo) info1;
        SigRegInfo second = (SigRegInfo) info2;
        return first;
    }
}
