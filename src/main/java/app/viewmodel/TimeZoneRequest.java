/*
 * Holds a time zone so that apply can cast the incoming service to CloudService and return its
 * setTimeZone result for that zone, as one step of a flatMap chain.
 */
package app.viewmodel;

import cloud.CloudService;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import io.reactivex.rxjava3.functions.Function;

public final class TimeZoneRequest implements Function {
    private final TimeInfo.TimeZone timeZone;

    public TimeZoneRequest(TimeInfo.TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public final Object apply(Object service) {
        return ((CloudService)service).setTimeZone(this.timeZone);
    }
}
