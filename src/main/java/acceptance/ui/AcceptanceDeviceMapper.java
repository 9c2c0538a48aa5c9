/*
 * Adapts BaseAcceptanceViewModel.streamDeviceItemList to java.util.function.Function by casting
 * each input to AcceptanceDeviceInfo before delegating.
 */
package acceptance.ui;

import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;

import java.util.function.Function;

/**
 * 类型映射器。
 */
public final class AcceptanceDeviceMapper implements Function {
    public AcceptanceDeviceMapper() {}

    @Override
    public final Object apply(Object info) {
        return BaseAcceptanceViewModel.streamDeviceItemList((AcceptanceDeviceInfo) info);
    }
}
