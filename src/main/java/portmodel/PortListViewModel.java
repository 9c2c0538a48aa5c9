package portmodel;

import app.log.AppLogger;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * View model of the port list page. The page's rows are fixed placeholders that stand for no
 * device protocol yet, so deleting one has nothing to remove.
 */
public class PortListViewModel extends LoadingViewModel {
    public static final String TAG = "PortListViewModel";

    public void deleteProtocol() {
        AppLogger.info(TAG, "deleteProtocol: no protocol is configured on the listed ports");
    }
}
