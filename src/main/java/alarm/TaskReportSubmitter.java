/*
 * Sets the report-submitted flag of each TaskBean to true, changing the given object in place.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Consumer;

public final class TaskReportSubmitter implements Consumer {
    public TaskReportSubmitter() {}

    @Override
    public final void accept(Object obj) {
        ((TaskBean) obj).setReportSubmit(true);
    }
}
