/*
 * Casts each input to ChargeHostSignalInfo and returns ChargeHostCommonViewModel.getDeviceIdOf for
 * it; input of any other type throws ClassCastException at the cast.
 */
package app.viewmodel;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

/**
 * {@link Function}封装
 */
public final class ChargeHostSignalFunction implements Function {
    public ChargeHostSignalFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return ChargeHostCommonViewModel.getDeviceIdOf((ChargeHostSignalInfo) _data);
    }
}
