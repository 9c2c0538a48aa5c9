package com.velrotia.app.uikit.bean;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import com.velrotia.app.uikit.mvvm.BaseViewModel;

/**
 * MVVM BaseView
 *
 * @param <VM> vm
 */
public interface IMVVMBaseView<VM extends BaseViewModel> {
    /**
     * 创建ViewModel
     *
     * @param clazz ViewModel类型
     * @param <T> ViewModel类型
     * @return ViewModel
     */
    <T extends BaseViewModel> T createViewModel(@NonNull Class<T> clazz);

    /**
     * 创建ViewModel
     *
     * @param clazz ViewModel类型
     * @param owner ViewModelStoreOwner
     * @param <T> ViewModel类型
     * @return ViewModel
     */
    <T extends BaseViewModel> T createViewModel(@NonNull Class<T> clazz,
        @NonNull ViewModelStoreOwner owner);

    /**
     * 初始化ViewModel
     */
    void initViewModel();

    /**
     * 初始化监听
     */
    void initObserver();

    /**
     * vm
     * @return class
     */
    Class<VM> getDefaultVMClass();

    /**
     * Default VM Owner
     * @return ViewModelStoreOwner
     */
    ViewModelStoreOwner getDefaultVmOwner();
}
