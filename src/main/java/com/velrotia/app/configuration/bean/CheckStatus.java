/*
 * Groups the int codes for a check's state, from canceled through failed, prepare and loading to
 * success; SOURCE retention means uses of the annotation are dropped by the compiler, while the
 * constants stay usable.
 */
package com.velrotia.app.configuration.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CheckStatus {
    /**
     * 检查取消
     */
    int STATUS_CHECK_CANCELED = -2;

    /**
     * 检查失败
     */
    int STATUS_CHECK_FAILED = -1;

    /**
     * 检查准备
     */
    int STATUS_CHECK_PREPARE = 0;

    /**
     * 检查中
     */
    int STATUS_CHECK_LOADING = 1;

    /**
     * 检查成功
     */
    int STATUS_CHECK_SUCCESS = 2;
}
