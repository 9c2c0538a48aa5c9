/*
 * Wraps BaseAcceptanceViewModel.buildDeviceKey as a raw java.util.function.Function, casting each
 * input to AcceptanceDeviceInfo before delegating.
 */
package acceptance.ui;

import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;

import java.util.function.Function;

/**
 * 设备键值获取。
 */
public final class AcceptanceInfoMapper implements Function {
    public AcceptanceInfoMapper() {}

    @Override
    public final Object apply(Object info) {
        return BaseAcceptanceViewModel.buildDeviceKey((AcceptanceDeviceInfo) info);
    }
}
