/*
 * Maps a SignalService to LiveHttpsUserService.requestSignalValueUnchecked's result; input of
 * another type throws ClassCastException at the cast.
 */
package app.converters;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalToValueFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.requestSignalValueUnchecked( (SignalService) obj );
    }
}
