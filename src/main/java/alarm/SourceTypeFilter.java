/*
 * Keeps an alarm SourceTypeBean only when AlarmServiceImpl2.filterNotPlatform returns true for it,
 * for use with Stream.filter.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.AlarmSourceTypeBean;

import java.util.function.Predicate;

public final class SourceTypeFilter implements Predicate {
    public SourceTypeFilter() {}

    @Override
    public final boolean test(Object obj) {
        return AlarmServiceImpl2.filterNotPlatform((AlarmSourceTypeBean.SourceTypeBean) obj);
    }
}
