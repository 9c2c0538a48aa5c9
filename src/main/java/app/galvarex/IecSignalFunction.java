/*
 * RxJava Function holding one IecSignalData fixed at construction; applied to a
 * BusinessPlatformApi, it returns writeIecSignal for that data, and other argument types throw
 * ClassCastException.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.platform.renbedor.bean.IecSignalData;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class IecSignalFunction implements Function {
    public final IecSignalData signalData;

    public /* synthetic */ IecSignalFunction(IecSignalData iecSignalData) {
        this.signalData = iecSignalData;
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).writeIecSignal(this.signalData);
    }
}
