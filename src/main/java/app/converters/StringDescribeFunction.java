/*
 * Maps a String to LiveHttpsUserService.parseSupportGprsUnchecked's result, declaring no thrown
 * exceptions on apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringDescribeFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.parseSupportGprsUnchecked( (String) obj );
    }
}
