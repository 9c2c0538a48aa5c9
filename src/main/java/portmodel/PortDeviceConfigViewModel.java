package portmodel;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * View model of the port device configuration page; the page only uses its load state.
 */
public class PortDeviceConfigViewModel extends LoadingViewModel {
}
