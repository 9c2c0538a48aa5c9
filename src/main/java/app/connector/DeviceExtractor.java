/*
 * Takes a BaseResponse and returns its data cast to Device; a non-Device payload throws
 * ClassCastException, and null data comes back as null.
 */
package app.connector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceExtractor implements Function {
    public DeviceExtractor() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param baseResponse 函数参数
     * @return 函数结果
     */
    @Override
    public final Object apply(Object baseResponse) {
        return (Device) ((BaseResponse) baseResponse).getData();
    }
}
