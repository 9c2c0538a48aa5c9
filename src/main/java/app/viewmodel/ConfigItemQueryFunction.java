/*
 * Binds one DisplayConfigViewModel so that each DisplayConfigItemBean in an RxJava stream goes to
 * its requestSignalValue with the fixed argument "0x2012". The view model's result is returned
 * unchanged, and a non-bean input throws ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.DisplayConfigItemBean;

import io.reactivex.rxjava3.functions.Function;

public final class ConfigItemQueryFunction implements Function {
    public final DisplayConfigViewModel viewModel;

    /**
     * 构造方法
     * @param viewModel viewModel
     */
    public ConfigItemQueryFunction(DisplayConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object param) {
        DisplayConfigViewModel localViewModel = this.viewModel;
        return localViewModel.requestSignalValue((DisplayConfigItemBean) param, "0x2012");
    }
}
