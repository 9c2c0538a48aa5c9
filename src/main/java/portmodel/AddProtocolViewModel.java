package portmodel;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * View model of the add-protocol page (its submit is not implemented yet); the page only uses its load state.
 */
public class AddProtocolViewModel extends LoadingViewModel {
}
