/*
 * Stream predicate that keeps a UnifySignalBean only when UnifyDataUtils.hasValue returns true for
 * it, dropping every other element.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.UnifySignalBean;

import java.util.function.Predicate;

public final /* synthetic */ class UnifySignalPredicate implements Predicate {
    public UnifySignalPredicate() {}

    /**
     * Each element must be a UnifySignalBean.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return UnifyDataUtils.hasValue((UnifySignalBean) obj);
    }
}
