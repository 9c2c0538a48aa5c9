package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.Function;

/**
 * Wraps ChargerSignalModbusAdapter.toFloatObservable as a kj.Function. The int constructor
 * argument is ignored.
 */
public final class FloatObservableMapper implements Function {
    public FloatObservableMapper() {
    }

    @Override // kj.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.toFloatObservable((BaseResponse) obj);
    }

    public FloatObservableMapper(int i) {
    }
}
