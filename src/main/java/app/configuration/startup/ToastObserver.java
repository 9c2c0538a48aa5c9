/*
 * Shows each value delivered by an observed LiveData as a toast, casting it to String.
 */
package app.configuration.startup;

import androidx.lifecycle.Observer;

import com.velrotia.app.uikit.util.AppToastUtils;

public final class ToastObserver implements Observer {
    public ToastObserver() {
    }

    @Override
    public final void onChanged(Object t) {
        AppToastUtils.show((String) t);
    }
}
