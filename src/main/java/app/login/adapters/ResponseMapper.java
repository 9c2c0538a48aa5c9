/*
 * An RxJava Function that passes the emitted BaseResponse to LoginViewModel.checkCerAfterConnect
 * and returns its result; exceptions thrown there reach the stream.
 */
package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a response through LoginViewModel.reCheckCertificate.
 */
public final class ResponseMapper implements Function {
    public ResponseMapper() {}
    @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.checkCerAfterConnect((BaseResponse)arg);}
}
