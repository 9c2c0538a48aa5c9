/*
 * RxJava Function that casts each reply to BaseResponse and returns parseSignalResponse's source;
 * fetchSignalValues flat-maps getSingalValues' replies through it.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class SignalResultFlattener implements Function {
    public SignalResultFlattener() {}

    @Override
    public Object apply(Object t) throws Throwable {
        return ElvomexSignalService.parseSignalResponse((BaseResponse) t);
    }
}
