package viewmodel;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * Adds nothing to LoadingViewModel; it gives view models a shared base.
 */
public class BaseViewModel extends LoadingViewModel {

}
