/*
 * RxJava mapping function that casts its input to List and returns
 * ChargerSignalModbusAdapter.mapSignalList's result.
 */
package app.charger2;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class SignalListMapper implements Function {
    @Override
    public Object apply(Object list) throws Throwable {
        return ChargerSignalModbusAdapter.mapSignalList((List) list);
    }
}
