/*
 * Adapts ElabelExporter.isElabel into a raw Predicate; any argument that isn't an ElabelBean
 * throws ClassCastException.
 */
package app.elabel;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.function.Predicate;

public final class ElabelValidPredicate implements Predicate {
    public ElabelValidPredicate() {
    }

    @Override
    public final boolean test(Object object) {
        ElabelBean bean = (ElabelBean) object;
        return ElabelExporter.isElabel(bean);
    }
}
