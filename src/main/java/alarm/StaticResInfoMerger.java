/*
 * Merges two StaticResInfo values through ElvomexGeneralService.keepFirstStaticRes as a raw
 * BinaryOperator; both arguments are cast, so other types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.bean.StaticResInfo;

import java.util.function.BinaryOperator;

/**
 * Static res info merger
 */
public final class StaticResInfoMerger implements BinaryOperator {
    public StaticResInfoMerger() {}

    @Override
    public Object apply(Object staticResInfo, Object staticResInfo2) {
        return ElvomexGeneralService.keepFirstStaticRes((StaticResInfo) staticResInfo, (StaticResInfo) staticResInfo2);
    }
}
