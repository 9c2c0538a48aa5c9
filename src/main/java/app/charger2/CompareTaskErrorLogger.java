/*
 * RxJava error consumer for the card compare poll; it casts the throwable and logs it through
 * logCompareError.
 */
package app.charger2;

import io.reactivex.rxjava3.functions.Consumer;

public class CompareTaskErrorLogger implements Consumer {
    @Override
    public void accept(Object throwable) throws Throwable {
        ChargeCardModbusAdapterService.logCompareError((Throwable) throwable);
    }
}
