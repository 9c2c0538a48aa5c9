/*
 * Adapts AlarmDetailActivity.isPushMsg to a raw Function by casting the argument to a Bundle and
 * returning its result.
 */
package app.alarm.active;

import android.os.Bundle;

import com.velrotia.app.alarm.uiv2.AlarmDetailActivity;

import java.util.function.Function;

public final class AlarmDetailArgsFunction implements Function {
    public AlarmDetailArgsFunction() {
    }

    @Override
    public final Object apply(final Object obj) {
        return AlarmDetailActivity.isPushMsg((Bundle) obj);
    }
}
