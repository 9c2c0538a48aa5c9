/*
 * Declares a view model that adds nothing to LoadingViewModel beyond an empty public constructor.
 */
package app.metadata;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

public class UpsWifiSelectAltViewModel extends LoadingViewModel {

    /**
     * constructor of UpsWifiSelectAltViewModel
     */
    public UpsWifiSelectAltViewModel() {
    }
}
