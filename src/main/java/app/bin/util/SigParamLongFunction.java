/*
 * Maps a BinSignalParam to its signal ID count through sigParamIntValue, for sumSigCount's
 * mapToLong.
 */
package app.bin.util;

import com.velrotia.app.platform.signalmanager.BinSignalParam;

import java.util.function.ToLongFunction;

public final class SigParamLongFunction implements ToLongFunction {
    public SigParamLongFunction() {}

    @Override
    public final long applyAsLong(Object object) {
        return BinServiceUtils.sigParamIntValue((BinSignalParam) object);
    }
}
