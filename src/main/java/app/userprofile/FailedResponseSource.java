package app.userprofile;

import reactive.ApiEmitter;
import reactive.ApiSingle;

/**
 * Fallback source that emits the generic failure response from ProfileViewModel.emitFailure.
 */
public final class FailedResponseSource implements ApiSingle {
    public FailedResponseSource() {}

    @Override
    public final void subscribe(ApiEmitter apiEmitter) {
        ProfileViewModel.emitFailure(apiEmitter);
    }

    public FailedResponseSource(int i) {}
}
