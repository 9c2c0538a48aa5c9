/*
 * Lets an RxJava map step call ElvomexMonitorService.toSunshineResponse; an exception thrown there
 * reaches subscribers as an error signal.
 */
package alarm;

import com.velrotia.app.platform.cloud.bean.SunshineResult;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a SunshineResult into a response through ElvomexMonitorService.toSunshineResponse.
 */
public final class SunshineResultMapper implements Function {
    public SunshineResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexMonitorService.toSunshineResponse((SunshineResult) obj);
    }
}
