package app.configuration.functions;

import androidx.lifecycle.Observer;

import com.velrotia.app.configuration.ui.ElectronicsLabelActivity;

/**
 * Shows each emitted String with showToastIfNotEmpty; non-String values throw ClassCastException.
 */
public final class ElectronicsLabelObserver2 implements Observer {
    public ElectronicsLabelObserver2() {}

    @Override
    public final void onChanged(Object message) {
        ElectronicsLabelActivity.showToastIfNotEmpty((String) message);
    }
}
