package app.metadata;

import app.live.LiveService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the live service to the query whether the meta data needs an update.
 */
public final class MetaDataUpdateMapper implements Function {
    /**
     * The hasCapability result is what the view model posts as update-needed.
     */
    @Override
    public final Object apply(Object obj) {
        return ((LiveService) obj).hasCapability();
    }
}
