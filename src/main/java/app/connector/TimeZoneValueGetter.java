/*
 * Value extractor for TimeZoneLoader's toMap, returning each TimeZoneInfo's getTimeZoneIdentifier
 * as the stored zone name.
 */
package app.connector;

import bean.TimeZoneInfo;

import java.util.function.Function;

/**
 * 方法引用
 */
public final class TimeZoneValueGetter implements Function {
    public TimeZoneValueGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((TimeZoneInfo) obj).getTimeZoneIdentifier();
    }
}
