package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;

import java.util.function.Function;

/**
 * It is used to get the report file path of the temporary information.
 */
public final class TempInfoReportPathFunction implements Function {
    public TempInfoReportPathFunction() {

    }

    @Override
    public Object apply(Object obj) {
        // Map value. toMap throws on null values, so the validity filter must run first.
        return ((TaskBeanTempInfo) obj).getReportFilePath();
    }
}
