package com.velrotia.app.base.bean.extend;

/**
 * 数据模型的扩展字段标记接口, 模型按接口类型登记和查找其扩展字段
 */
public interface ExtendFiled {
}
