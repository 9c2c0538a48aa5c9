/*
 * Empty subclass of LoadingViewModel that adds no state or behavior.
 */
package app.viewmodel;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

public class LiBatteryDeviceBaseViewModel extends LoadingViewModel {
}
