package com.velrotia.app.platform.set.extend;

import com.velrotia.app.base.bean.extend.ExtendFun;

/**
 * 数据填充扩展功能的公共接口
 */
public interface InfoFillExtendFun extends ExtendFun {
    /**
     * 是否已填写完成, 默认完成
     *
     * @return boolean
     */
    default boolean fillFinished() {
        return true;
    }

    /**
     * 是否可编辑, 默认可编辑
     *
     * @return boolean
     */
    default boolean editable() {
        return true;
    }
}
