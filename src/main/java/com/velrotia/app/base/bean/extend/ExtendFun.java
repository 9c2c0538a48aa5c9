package com.velrotia.app.base.bean.extend;

/**
 * 数据模型的扩展功能标记接口, 模型按接口类型登记和查找其扩展功能
 */
public interface ExtendFun {
}
