/*
 * LiveData Observer that passes each String value to ElectronicsLabelV2Activity.showMessage; any
 * non-String value throws ClassCastException.
 */
package app.configuration.functions;

import androidx.lifecycle.Observer;

import com.velrotia.app.configuration.ui.ElectronicsLabelV2Activity;

/**
 * Observer
 */
public final class ElectronicsLabelObserver implements Observer {
    public ElectronicsLabelObserver() {
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ElectronicsLabelV2Activity.showMessage((String) obj);
    }
}
