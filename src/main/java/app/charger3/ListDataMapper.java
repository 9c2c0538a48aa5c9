/*
 * RxJava mapping function passing the emitted List to ChargerDeviceBinService.collectRecords and
 * returning its result.
 */
package app.charger3;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListDataMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceBinService.collectRecords((List) obj);
    }
}
