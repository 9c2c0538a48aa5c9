/*
 * A timeout fallback source. Each subscriber receives one failure response from
 * ProfileViewModel.emitFailure, followed by completion.
 */
package app.userprofile;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class FailedResponseSource implements ObservableSource {
    public FailedResponseSource() {}

    @Override
    public final void subscribe(Observer apiEmitter) {
        ProfileViewModel.emitFailure(apiEmitter);
    }
}
