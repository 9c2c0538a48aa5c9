package app.iot.signal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ExceptionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.HttpExceptionWrapper;

import app.log.AppLogger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.HttpException;

/**
 * 默认RxOnErrorResumeNext处理工具类
 */
public class RxOnErrorResumeNextUtil {
    public static final String TAG = "RxOnErrorResumeNextUtil";

    /**
     * 返回一个转换器。
     * 当发生异常时，会继续发送{@code dataOnError}。
     *
     * @param dataOnError 发生异常时，代替原始数据流继续发送的默认对象
     * @param <M>         数据类型
     * @return 转换器
     */
    public static <M> ObservableTransformer<M, M> onErrorReturnData(@NonNull M dataOnError) {
        // Each error is logged under TAG with no marker. The same dataOnError instance is then
        // handed to Observable.just for every error.
        return observable -> observable.onErrorResumeNext(throwable -> {
            logError(TAG, null, throwable);
            return Observable.just(dataOnError);
        });
    }

    /**
     * 返回一个转换器。
     * 当发生异常时，会继续发送{@code dataOnError}。
     *
     * @param logMarker   异常记录时需要附加的标记
     * @param dataOnError 发生异常时，代替原始数据流继续发送的默认对象
     * @param <M>         数据类型
     * @return 转换器
     */
    public static <M> ObservableTransformer<M, M> onErrorReturnDataWithMarker(
            @Nullable String logMarker, @NonNull M dataOnError) {
        return observable -> observable.onErrorResumeNext(throwable -> {
            // A null or empty marker adds no marker text to the log.
            logError(TAG, logMarker, throwable);
            return Observable.just(dataOnError);
        });
    }

    /**
     * 返回一个转换器。
     * 当发生异常时，会继续发送{@code dataOnError}。
     *
     * @param tag         日志tag
     * @param logMarker   异常记录时需要附加的标记
     * @param dataOnError 发生异常时，代替原始数据流继续发送的默认对象
     * @param <M>         数据类型
     * @return 转换器
     */
    public static <M> ObservableTransformer<M, M> onErrorReturnDataWithTag(
            @Nullable String tag, @Nullable String logMarker, @NonNull M dataOnError) {
        return observable -> observable.onErrorResumeNext(throwable -> {
            // A null or empty tag falls back to TAG inside logError.
            logError(tag, logMarker, throwable);
            return Observable.just(dataOnError);
        });
    }

    /**
     * 返回一个转换器。
     * 当发生异常时，会继续发送{@link BaseResponse}。
     *
     * @param tag       日志tag
     * @param logMarker 异常记录时需要附加的标记
     * @param <M>       数据类型
     * @return 转换器
     */
    public static <M> ObservableTransformer<BaseResponse<M>, BaseResponse<M>> onErrorReturnResponse(
            @Nullable String tag, @Nullable String logMarker) {
        return observable -> observable.onErrorResumeNext(throwable -> {
            logError(tag, logMarker, throwable);
            // A new BaseResponse with code -1 and an empty message is created for each error.
            return Observable.just(new BaseResponse<>(-1, ""));
        });
    }

    /**
     * 发生HTTP异常时返回的数据整理。
     *
     * @param httpExcBiFunction 发生异常时，根据异常信息提供一个默认对象
     * @param <M>               数据类型
     * @return 转换器
     */
    public static <M> ObservableTransformer<M, M> onHttpErrorReturn(
            Function<HttpExceptionWrapper, M> httpExcBiFunction) {
        return observable -> observable.onErrorResumeNext(throwable -> {
            // A throwable not of type HttpException, or a null function, goes to Observable.error unchanged and is
            // not logged here.
            if (!(throwable instanceof HttpException) || httpExcBiFunction == null) {
                return Observable.error(throwable);
            }
            // If the function throws, its exception is logged and passed on in place of the
            // original throwable.
            try {
                return Observable.just(httpExcBiFunction.apply(new HttpExceptionWrapper((HttpException) throwable)));
            } catch (Throwable e) {
                logError(TAG, "applyFromHttpException", e);
                return Observable.error(e);
            }
        });
    }

    /**
     * 记录异常信息。
     *
     * @param logTag    日志TAG
     * @param logMarker 日志标记
     * @param throwable 异常信息
     */
    private static void logError(@Nullable String logTag, @Nullable String logMarker, @NonNull Throwable throwable) {
        // The built prefix reads "An exception occurred. The marker is 'x'. The error msg is: ",
        // and the marker sentence is left out when there is no marker.
        AppLogger.error(TextUtils.isEmpty(logTag) ? TAG : logTag, ExceptionUtil.appendMessage(throwable,
                "An exception occurred. " +
                        (TextUtils.isEmpty(logMarker) ? "" : "The marker is '" + logMarker + "'. ") +
                        "The error msg is: "));
    }
}
