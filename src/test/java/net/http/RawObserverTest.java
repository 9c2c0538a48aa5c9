/*
 * Subscribes three RawObservers that share one ResponseCallback: one to a two-item source, one to
 * an HttpErrorThrowable and one to an IllegalStateException. The callback records each call as a
 * string in one list, so the final list shows which method each outcome reached, in order, and the
 * fields it carried.
 */
package net.http;

import static org.junit.Assert.assertEquals;

import com.velrotia.http.api.bean.ExceptionData;
import com.velrotia.http.api.bean.HttpErrorBean;
import com.velrotia.http.api.bean.HttpErrorThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * RawObserver hands the emitted data on as it is and splits errors into HTTP errors (with their
 * codes) and request errors (with the exception's name and message).
 */
public class RawObserverTest {
    private final List<String> calls = new ArrayList<>();

    private final ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        public void onHttpError(HttpErrorBean errorBean) {
            // Records the HTTP status, the code string and the message, in that order.
            calls.add("http " + errorBean.getHttpOriginCode() + " " + errorBean.getCode() + " " + errorBean.getMsg());
        }

        @Override
        public void onRequestError(ExceptionData exceptionData) {
            // The exception id is the exception's simple class name, and the description args are
            // a list holding its message.
            calls.add("request " + exceptionData.getExceptionId() + " " + exceptionData.getDescArgs());
        }
    };

    @Test
    public void dataAndErrorsReachTheirOwnCallback() {
        // Each item gets its own onSuccess call.
        Observable.just("a", "b").subscribe(new RawObserver<>(callback));
        // 401, "-1" and "denied" come out as the origin code, the code and the message; the null
        // fourth argument is not checked.
        Observable.<String>error(new HttpErrorThrowable(401, "-1", "denied", null)).subscribe(new RawObserver<>(callback));
        Observable.<String>error(new IllegalStateException("offline")).subscribe(new RawObserver<>(callback));

        assertEquals(List.of("success a", "success b", "http 401 -1 denied",
            "request IllegalStateException " + Collections.singletonList("offline")), calls);
    }
}
