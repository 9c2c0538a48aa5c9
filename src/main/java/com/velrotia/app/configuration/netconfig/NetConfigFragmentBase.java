package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * 网络配置
 */
public class NetConfigFragmentBase extends LoadingViewModel {
}
