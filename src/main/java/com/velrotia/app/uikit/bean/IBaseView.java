package com.velrotia.app.uikit.bean;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.monitor.model.ToolbarViewModel;

/**
 * 基础视图接口
 */
public interface IBaseView {
    /**
     * 获取布局
     *
     * @return 布局ID
     */
    int getLayoutId();

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 注册监听
     */
    void registerListener();

    /**
     * 初始化数据
     *
     * @param savedInstanceState 数据
     */
    void initData(Bundle savedInstanceState);

    /**
     * 弹出Dialog
     * @param dialogFragment 弹框
     * @param tag 标记
     */
    void showDialogFragment(DialogFragment dialogFragment, String tag);

    /**
     * 取消弹框
     * @param tag 标记
     */
    void dismissDialogFragment(String tag);

    /**
     * 判断菜单
     * @param menuItemId 菜单
     * @return 是否添加该菜单
     */
    boolean toolBarMenuItemAdded(int menuItemId);

    /**
     * 移除指定菜单
     * @param menuItemId 菜单
     */
    void removeToolBarMenuItem(int menuItemId);


    /**
     * 获取ToolBarInfo
     */
    ToolbarViewModel getToolBarInfo();

}
