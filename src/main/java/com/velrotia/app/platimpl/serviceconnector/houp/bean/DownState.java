/*
 * Lists the stages a download can report, from INIT through PREPARE, DOWNING and PAUSE to ERROR,
 * TIME_OUT_AND_NOT_FOUND or SUCCESS. @Keep preserves the names for reflection.
 */
package com.velrotia.app.platimpl.serviceconnector.houp.bean;

import androidx.annotation.Keep;

@Keep
public enum DownState {
    /**
     * 初始化状态
     */
    INIT,

    /**
     * 下载准备
     */
    PREPARE,

    /**
     * 正在下载
     */
    DOWNING,

    /**
     * 下载已暂停
     */
    PAUSE,

    /**
     * 下载出错
     */
    ERROR,

    /**
     * 下载超时或未找到
     */
    TIME_OUT_AND_NOT_FOUND,

    /**
     * 下载成功
     */
    SUCCESS
}
