/*
 * Empty subclass of LoadingViewModel that adds no state or behaviour.
 */
package app.galvarex;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

public class GalvaRexBaseViewModel extends LoadingViewModel {

}
