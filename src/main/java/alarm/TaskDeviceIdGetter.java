/*
 * Function that casts its input to TaskBean and returns getDeviceId; a null input throws
 * NullPointerException.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Function;

public final class TaskDeviceIdGetter implements Function {
    public TaskDeviceIdGetter() {}

    @Override
    public final Object apply(Object t) {
        return ((TaskBean) t).getDeviceId();
    }
}
