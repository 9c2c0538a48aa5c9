package com.huawei.torrevia.ui;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * UniportLoginViewModel
 */
public class TorreviaViewModel extends LoadingViewModel {
}
