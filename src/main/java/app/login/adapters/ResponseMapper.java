package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a response through LoginViewModel.reCheckCertificate; the int argument is ignored.
 */
public final class ResponseMapper implements Function {
    public ResponseMapper() {}
    public ResponseMapper(int arg) {} @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.checkCerAfterConnect((BaseResponse)arg);}
}
