package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;

import java.util.function.Function;

/**
 * It is used to get the DeviceId property of the temporary information.
 */
public final class TempInfoDeviceIdFunction implements Function {
    public TempInfoDeviceIdFunction() {

    }

    @Override
    public Object apply(Object obj) {
        // Map key in updateTaskList. Only valid records reach it, so it is never empty.
        return ((TaskBeanTempInfo) obj).getDeviceId();
    }
}
