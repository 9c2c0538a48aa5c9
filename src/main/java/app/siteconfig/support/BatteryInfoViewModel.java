/*
 * Holds an observable on/off flag that bound views can watch; it starts as false.
 */
package app.siteconfig.support;

import androidx.databinding.ObservableBoolean;

import viewmodel.BaseViewModel;

public class BatteryInfoViewModel extends BaseViewModel {
    /**
     * 开启状态
     */
    public final ObservableBoolean observableEnabled = new ObservableBoolean();
}
