/*
 * Keeps an alarm SourceTypeBean only when AlarmServiceImpl2.filterValidTypeId returns true for it,
 * for use with Stream.filter.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.AlarmSourceTypeBean;

import java.util.function.Predicate;

public final class SourceTypePredicate implements Predicate {
    public SourceTypePredicate() {}

    @Override
    public final boolean test(Object obj) {
        return AlarmServiceImpl2.filterValidTypeId((AlarmSourceTypeBean.SourceTypeBean) obj);
    }
}
