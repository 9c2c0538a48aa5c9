package app.metadata;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes the capability negotiation response to the view model.
 */
public final class NegotiateResultConsumer implements Consumer {
    /**
     * Anything but a BaseResponse fails the cast; the handler may rethrow any Throwable.
     */
    @Override
    public final void accept(Object obj) throws Throwable {
        MetaDataPackageDownloadViewModel.handleNegotiateResponse((BaseResponse) obj);
    }
}
