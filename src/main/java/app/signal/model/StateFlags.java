package app.signal.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态定义
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StateFlags {
    /**
     * 开启
     */
    int STATE_ON = 1;

    /**
     * 关闭
     */
    int STATE_OFF = 0;
}
