/*
 * RxJava Function that turns a Throwable into the value
 * OpenSiteViewModel.defaultPermissionResponse returns for it.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Throwable through OpenSiteViewModel.successResponse.
 */
public final class ErrorMapper implements Function {
    public ErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Anything that method throws propagates, because apply declares throws Throwable.
        return OpenSiteViewModel.defaultPermissionResponse((Throwable) obj);
    }
}
