package app.charger2;

import kj.g_2;

public class CompareTaskErrorLogger implements g_2 {
    @Override
    public void accept(Object throwable) throws Throwable {
        // Only logs the failure; nothing here resets compareDone or restarts polling.
        ChargeCardModbusAdapterService.logCompareError((Throwable) throwable);
    }
}
