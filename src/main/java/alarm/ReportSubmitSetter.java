/*
 * Marks each task it receives as report submitted by setting that flag to true, changing the task
 * in place.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Consumer;

/**
 * Report submit setter
 */
public final class ReportSubmitSetter implements Consumer<TaskBean> {
    public ReportSubmitSetter() {}

    @Override
    public void accept(TaskBean item) {
        item.setReportSubmit(true);
    }
}
