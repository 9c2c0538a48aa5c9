package app.login2;

import reactive.ApiSingle;
import reactive.Observable2;
import reactive.StreamTransformer;

public final class FailureTransformer implements StreamTransformer {
    public FailureTransformer() {}

    @Override
    public final ApiSingle apply(Observable2 observable) {
        // Stream transformer that hands the whole Observable to
        // UserAuthServiceImpl.onErrorReturnFailure.
        return UserAuthServiceImpl.onErrorReturnFailure(observable);
    }

    public FailureTransformer(int i) {}
}
