package portmodel;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * View model of the add-port page (nothing to load yet); the page only uses its load state.
 */
public class AddPortViewModel extends LoadingViewModel {
}
