/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * DpVerifyCodeEditView.ignoreTickError.
 */
package errorhandler;

import com.velrotia.app.uikit.widgets.DpVerifyCodeEditView;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    @Override
    public final void accept(Object throwable) throws Throwable {
        DpVerifyCodeEditView.ignoreTickError((Throwable) throwable);
    }
}
