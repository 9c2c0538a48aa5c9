/*
 * Consumer of a Disposable that just calls showLoading on the activity given to its constructor;
 * the Disposable is neither used nor stored.
 */
package app.login.callback;

import com.velrotia.app.uikit.base.BaseActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public final class ShowLoadingConsumer implements Consumer<Disposable> {
    public final BaseActivity activity;

    public ShowLoadingConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Disposable disposable) {
        activity.showLoading();
    }
}
