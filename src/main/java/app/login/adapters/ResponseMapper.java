package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Maps a response through LoginViewModel.reCheckCertificate; the int argument is ignored.
 */
public final class ResponseMapper implements o_2 {
    public ResponseMapper() {}
    public ResponseMapper(int arg) {} @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.checkCerAfterConnect((BaseResponse)arg);}
}
