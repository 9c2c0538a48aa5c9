/*
 * Builds and looks up LiveSignalInfo and ChargeHostSignalInfo for a SignalDefinition. loadSignal
 * tries the LiveBinConfigHelper table first, falls back to createDefaultSignal and then to a bare
 * LiveSignalInfo, so it never returns null. createSignalInfo wraps that result with a Device built
 * from the definition's devId and typeId. findSignalValue and findSignalInfo search a list for the
 * first entry whose isMatch accepts the definition.
 */
package app.charge.signal;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import app.configuration.opensite.SignalInfoFunction;
import app.configuration.opensite.SigValueFunction;

import app.bin.BinDataType;
import app.bin.helper.BinSignalHelper;
import app.bin.helper.LiveBinConfigHelper;
import app.signal.model.SignalDefinition;

import java.util.List;
import java.util.Optional;

public class SignalInfoHelper {
    /**
     * 根据信号枚举获取默认信号能力信息
     */
    public static LiveSignalInfo createDefaultSignal(SignalDefinition chargeHostSignal) {
        // Looks up by typeId and signalId; the result can be null, which loadSignal handles and
        // toSignal passes on.
        return new BinSignalHelper("", 0)
                .findSignalInfo(chargeHostSignal.typeId, chargeHostSignal.signalId);
    }

    /**
     * 从全部设备中筛选已过滤的设备信号值
     *
     * @param devicesWithSignals 已过滤列表
     * @param chargeHostSignal 目标信号枚举
     * @return 信号的值，找不到返回空字符串
     */
    public static String findSignalValue(List<ChargeHostSignalInfo> devicesWithSignals,
                                          SignalDefinition chargeHostSignal) {
        if (Kits.isEmpty(devicesWithSignals)) {
            return "";
        }
        // Uses the first matching entry only; no match, or a null result from either mapper, gives
        // "".
        return (String) devicesWithSignals.stream()
                .filter(new SignalMatchPredicate(chargeHostSignal))
                .findFirst()
                .map(new SignalInfoFunction())
                .map(new SigValueFunction())
                .orElse("");
    }

    public static ChargeHostSignalInfo findSignalInfo(List<ChargeHostSignalInfo> devicesWithSignals,
                                                      SignalDefinition chargeHostSignal) {
        // Unlike findSignalValue, there is no empty-list guard, and no match returns null.
        return (ChargeHostSignalInfo) devicesWithSignals.stream()
                .filter(new SignalMatchFilter(chargeHostSignal))
                .findFirst()
                .orElse(null);
    }

    public static boolean matchesSignal(SignalDefinition chargeHostSignal, ChargeHostSignalInfo signalInfo) {
        return signalInfo.isMatch(chargeHostSignal);
    }

    public static boolean matchesSignalInfo(SignalDefinition chargeHostSignal, ChargeHostSignalInfo signalInfo) {
        return signalInfo.isMatch(chargeHostSignal);
    }

    public static LiveSignalInfo loadSignal(SignalDefinition chargeHostSignal) {
        // orElseGet runs the default lookup only when the config table has no entry.
        LiveSignalInfo result = Optional.ofNullable(LiveBinConfigHelper.create().findSignalInfo(chargeHostSignal.typeId, chargeHostSignal.signalId))
                .orElseGet(() -> createDefaultSignal(chargeHostSignal));
        if (result != null) {
            // The numeric data type code is set from the type name string, so callers can rely on
            // dataType for signals that were found.
            result.setDataType(BinDataType.getTypeCodeByName(result.getDataTypeStr()));
        }
        if (result == null) {
            // The fallback carries only the signal id, with none of the other fields filled.
            result = new LiveSignalInfo();
            result.setSignalId(chargeHostSignal.signalId);
        }
        return result;
    }

    public static ChargeHostSignalInfo createSignalInfo(SignalDefinition chargeHostSignal) {
        Device device = new Device();
        device.setDeviceId(chargeHostSignal.devId);
        device.setDeviceTypeId(chargeHostSignal.typeId);
        LiveSignalInfo sig = loadSignal(chargeHostSignal);
        return new ChargeHostSignalInfo(device, sig);
    }

    public static LiveSignalInfo toSignal(SignalDefinition chargeHostSignal) {
        // Skips the config table and the data type conversion that loadSignal performs.
        return createDefaultSignal(chargeHostSignal);
    }


}
