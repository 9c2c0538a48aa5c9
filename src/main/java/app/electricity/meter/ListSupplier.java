/*
 * Passes a prebuilt list of signal query parameters to queryTableData; get returns the same list
 * instance the constructor received.
 */
package app.electricity.meter;

import com.velrotia.app.platform.signalmanager.BinSignalParam;

import java.util.List;
import java.util.function.Supplier;

public final class ListSupplier implements Supplier<List<BinSignalParam>> {
    public final List<BinSignalParam> list;

    public ListSupplier(List<BinSignalParam> list) {
        this.list = list;
    }

    @Override
    public List<BinSignalParam> get() {
        return list;
    }
}
