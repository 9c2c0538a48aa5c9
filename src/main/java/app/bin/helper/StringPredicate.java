package app.bin.helper;

import java.util.function.Predicate;

/**
 * 设备id过滤条件
 *
 */
public final class StringPredicate implements Predicate<String> {
    @Override
    public boolean test(String deviceId) {
        // Passes only device ids that Bin0FC8ExtendedHelper.isNotEmptyId accepts.
        return Bin0FC8ExtendedHelper.isNotEmptyId(deviceId);
    }
}
