package com.velrotia.app.uikit.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrotia.app.base.base.BaseApp;

/**
 * 系统语言改变的广播接收器
 * 用于接收系统语言变化的广播，并根据语言变化的情况进行相应的处理。
 *
 */
public class SystemLanguageChangeReceiver extends BroadcastReceiver {
    /**
     * 标记系统语言是否已更改的静态布尔变量。
     */
    private static boolean languageChanged;

    /**
     * 标记是否在语言更改时退出应用程序的布尔变量。
     */
    private final boolean exitOnChange;

    /**
     * 构造函数，用于初始化 SystemLanguageChangeReceiver 对象。
     * 它接受一个布尔参数 exitOnChange，用于指示在语言改变时是否需要退出应用程序。
     * @param exitOnChange 如果为 true，则在语言改变时退出应用；如果为 false，则不会退出应用。
     */
    public SystemLanguageChangeReceiver(boolean exitOnChange) {
        // exitOnChange 字段用于指示在语言改变时是否需要退出应用
        this.exitOnChange = exitOnChange;
    }


    /**
     * 获取语言是否已改变的标志位。
     *
     * @return {@code true} 如果语言已改变，否则为 {@code false}。
     */
    public static boolean isLanguageChanged() {
        return languageChanged;
    }

    /**
     * 设置语言是否已改变的标志位。
     *
     * @param languageChanged 一个布尔值，指示语言是否已改变。
     */
    public static void setLanguageChanged(boolean languageChanged) {
        SystemLanguageChangeReceiver.languageChanged = languageChanged;
    }



    @Override
    /**
     * BroadcastReceiver 的回调方法，当接收到广播时会被调用。
     * @param context 接收广播的上下文
     * @param intent  包含有关广播信息的 Intent
     */
    public void onReceive(Context context, Intent intent) {
        // 获取 Intent 的 action 字段，它描述了广播的类型
        String action = intent.getAction();
        // A broadcast with no action is ignored completely, including the exit.
        if (action == null) {
            return;
        }
        // 检查广播是否表示语言更改
        if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
            // Only this path sets the flag, and only ever to true. Clearing it is left to
            // setLanguageChanged(false).
            languageChanged(true);
        }
        // This is not limited to locale changes: any broadcast with a non-null action exits the
        // app when exitOnChange is true.
        if (exitOnChange) {
            BaseApp.exitAPP();
        }
    }

    /**
     * 这是一个私有方法，用于标记是否发生了语言更改。
     *
     * @param changed 一个布尔值，表示语言是否已更改。
     */
    private void languageChanged(boolean changed) {
        languageChanged = changed;
    }
}
