package errorhandler;

import com.velrotia.app.uikit.widgets.DpVerifyCodeEditView;

import functions.Consumer2;

public final class ErrorConsumer implements Consumer2 {

    @Override
    public final void accept(Object throwable) throws Throwable {
        // The cast throws ClassCastException for any argument that is not a Throwable.
        DpVerifyCodeEditView.ignoreTickError((Throwable) throwable);
    }
}
