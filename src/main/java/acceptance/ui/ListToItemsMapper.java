/*
 * Casts its input to a raw List and returns what BaseAcceptanceViewModel.mergeDeviceInfo produces
 * from it, for use in a java.util.function mapping.
 */
package acceptance.ui;

import java.util.List;
import java.util.function.Function;

/**
 * 列表转换。
 */
public final class ListToItemsMapper implements Function {
    public ListToItemsMapper() {}

    /**
     * Passes the raw list to BaseAcceptanceViewModel.mergeDeviceInfo.
     */
    @Override
    public final Object apply(Object list) {
        return BaseAcceptanceViewModel.mergeDeviceInfo((List) list);
    }
}
