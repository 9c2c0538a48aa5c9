package com.velrotia.app.uikit.mvvm;

/**
 * 无额外逻辑的默认ViewModel
 */
public class DefaultViewModel extends BaseViewModel {
}
