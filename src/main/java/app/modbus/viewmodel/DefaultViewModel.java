/*
 * Declares a view model that adds nothing to BaseViewModel and inherits all of its behavior.
 */
package app.modbus.viewmodel;

import com.velrotia.app.uikit.mvvm.BaseViewModel;

public class DefaultViewModel extends BaseViewModel {
}
