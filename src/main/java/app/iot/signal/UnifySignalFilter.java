package app.iot.signal;

import com.velrotia.app.platform.saas.bean.UnifySignalBean;

import java.util.function.Predicate;

/**
 * 由UnifyDataUtils判断UnifySignalBean的过滤条件
 */
public final class UnifySignalFilter implements Predicate {
    public UnifySignalFilter() {}

    @Override
    public final boolean test(Object obj) {
        // Keeps an element only when isEnumMapEmpty returns true; the cast is unchecked.
        return UnifyDataUtils.isEnumMapEmpty((UnifySignalBean) obj);
    }
}
