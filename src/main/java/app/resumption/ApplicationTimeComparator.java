/*
 * Comparator that orders resumption applications by their time field, newest first, by delegating
 * to compareApplications; both arguments must be ResumptionApplicationBean instances because of
 * the casts.
 */
package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.Comparator;

public final class ApplicationTimeComparator implements Comparator {
    public ApplicationTimeComparator() {}

    @Override
    public final int compare( Object application, Object otherApplication) {
        return ResumptionCacheUtils.compareApplications((ResumptionApplicationBean) application, (ResumptionApplicationBean) otherApplication);
    }
}
