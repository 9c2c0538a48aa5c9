/*
 * Accepts a task only when its report-submit flag is already set; a null task throws
 * NullPointerException.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Predicate;

/**
 * Report submit filter
 */
public final class ReportSubmitFilter implements Predicate<TaskBean> {
    public ReportSubmitFilter() {}

    @Override
    public boolean test(TaskBean item) {
        return item.isReportSubmit();
    }
}
