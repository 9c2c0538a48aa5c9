package app.metadata;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes the capability negotiation failure to the view model.
 */
public final class NegotiateErrorConsumer implements Consumer {
    /**
     * Only logs the failure; the capability cache is left untouched.
     */
    @Override
    public final void accept(Object obj) throws Throwable {
        MetaDataPackageDownloadViewModel.handleNegotiateError((Throwable) obj);
    }
}
