/*
 * Reads whether a DeviceInfo supports cloud access, boxing the primitive flag into a Boolean.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.DeviceInfo;

import java.util.function.Function;

public final class SupportCloudExtractor implements Function {
    public SupportCloudExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(((DeviceInfo) obj).isSupportCloud());
    }
}
